// Maps q0.c_2, an R8-merged holder of material-icons getters: x() = the reader-theme icon (Icons.Filled.AutoStories); M(color, alpha) = Color.modulate.
package q0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoStories
import androidx.compose.ui.graphics.vector.ImageVector

object c_2 {
    @JvmStatic fun x(): ImageVector = Icons.Filled.AutoStories
    /** Color.modulate(alpha): the packed colour with its alpha times alpha (unchanged for NaN or alpha >= 1). */
    @JvmStatic fun M(color: Long, alpha: Float): Long = if (alpha.isNaN() || alpha >= 1f) color else
        androidx.compose.ui.graphics.Color(color.toULong()).let { it.copy(alpha = it.alpha * alpha) }.value.toLong()
}
