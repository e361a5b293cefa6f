// Maps q0.c_2, an R8-merged holder of material-icons getters: x() = the reader-theme icon (Icons.Filled.AutoStories); M(color, alpha) = Color.modulate.
package q0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.AutoStories
import androidx.compose.material.icons.filled.Delete
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Star

object c_2 {
    /** w() = the back arrow (Icons.AutoMirrored.Filled.ArrowBack, "返回" in CommentAction). */
    @JvmStatic fun w(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack
    @JvmStatic fun x(): ImageVector = Icons.Filled.AutoStories
    /** Color.modulate(alpha): the packed colour with its alpha times alpha (unchanged for NaN or alpha >= 1). */
    @JvmStatic fun M(color: Long, alpha: Float): Long = if (alpha.isNaN() || alpha >= 1f) color else
        androidx.compose.ui.graphics.Color(color.toULong()).let { it.copy(alpha = it.alpha * alpha) }.value.toLong()
    /** z() = the filled heart (Icons.Filled.Favorite, a hearted character in DetailDialogContent). */
    @JvmStatic fun z(): ImageVector = Icons.Filled.Favorite
    /** y() = the delete icon (Icons.Filled.Delete, "删除" in app.note.MenuAction). */
    @JvmStatic fun y(): ImageVector = Icons.Filled.Delete
    /** G() = the filled star (Icons.Filled.Star, a lit rating star in BookStatsCard). */
    @JvmStatic fun G(): ImageVector = Icons.Filled.Star
    /** Q(refreshing, onRefresh, composer) = rememberPullRefreshState, run with the composer handed in (ProfileContentLambda); typed Any for its callers. */
    @OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
    @JvmStatic fun Q(refreshing: Boolean, onRefresh: () -> Any?, composer: androidx.compose.runtime.Composer): Any {
        val block: @androidx.compose.runtime.Composable () -> Any = { androidx.compose.material.pullrefresh.rememberPullRefreshState(refreshing, { onRefresh() }) }
        @Suppress("UNCHECKED_CAST")
        return (block as Any as (androidx.compose.runtime.Composer, Int) -> Any)(composer, 0)
    }
}
