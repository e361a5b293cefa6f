// Maps l3.l_2, an R8-merged holder: L = the cover-URL normaliser (the URL is kept as given); o() = chevron right, v() = Refresh (check update) icons.
package l3

import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.icons.filled.FavoriteBorder

object l_2 {
    @JvmStatic
    fun L(url: String?): String? = url

    @JvmStatic fun o(): ImageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight
    @JvmStatic fun v(): ImageVector = Icons.Filled.Refresh
    /** s() = the heart outline (Icons.Filled.FavoriteBorder, a character not hearted in DetailDialogContent). */
    @JvmStatic fun s(): ImageVector = Icons.Filled.FavoriteBorder
    /** i = the cached Filled.StarBorder vector that BookStatsCard builds once. */
    @JvmField var i: ImageVector? = null
    /** D(modifier, state) = Modifier.pullRefresh(state) (ProfileContentLambda's list). */
    @OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
    @JvmStatic fun D(modifier: androidx.compose.ui.Modifier, state: Any): androidx.compose.ui.Modifier =
        modifier.pullRefresh(state as androidx.compose.material.pullrefresh.PullRefreshState)
}
