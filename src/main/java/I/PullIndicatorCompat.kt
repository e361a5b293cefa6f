// material's PullRefreshIndicator with packed colours, behind the renamed I.h_2.a; a 0 colour takes the indicator's default.
package I

import androidx.compose.material.MaterialTheme
import androidx.compose.material.contentColorFor
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
@Composable
fun PullIndicatorCompat(refreshing: Boolean, state: PullRefreshState, modifier: Modifier?, backgroundColor: Long, contentColor: Long, scale: Boolean) {
    // A packed colour of 0L means unset, so the theme's surface colour is used; any other Long is
    // read as a Color's raw bits through toULong.
    val background = if (backgroundColor == 0L) MaterialTheme.colors.surface else Color(backgroundColor.toULong())
    // The content colour falls back to contentColorFor(background), so it follows whichever
    // background was chosen above.
    PullRefreshIndicator(refreshing, state, modifier ?: Modifier, background,
        if (contentColor == 0L) contentColorFor(background) else Color(contentColor.toULong()), scale)
}
