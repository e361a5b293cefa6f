// Maps q0.c_2, an R8-merged holder of material-icons getters: x() = the reader-theme icon (Icons.Filled.AutoStories).
package q0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.AutoStories
import androidx.compose.ui.graphics.vector.ImageVector

object c_2 {
    /** w() = the back arrow (Icons.AutoMirrored.Filled.ArrowBack, "返回" in CommentAction). */
    @JvmStatic fun w(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack
    @JvmStatic fun x(): ImageVector = Icons.Filled.AutoStories
}
