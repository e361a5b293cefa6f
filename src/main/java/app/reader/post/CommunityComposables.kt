// Own class missing from the first commit: CommunityComposables, the community's slot lambdas; they are DynamicComposeSingletons' lambdas.
package app.reader.post

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.ui.content.erased

object CommunityComposables {
    /** 阅读成就: the top bar's first icon (ReadingPanelContent 0, navigates to reading-stats). */
    val primaryActionIcon: @Composable () -> Unit = DynamicComposeSingletons.readSuccessLambda.erased()

    /** 发帖: the top bar's second icon (ReadingPanelContent 0, opens the publish sheet). */
    val secondaryActionIcon: @Composable () -> Unit = DynamicComposeSingletons.publishLambda.erased()

    // PostListContent's footer while more posts load: a centred spinner.
    val loadingMoreFooter: @Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit = {
        androidx.compose.foundation.layout.Box(androidx.compose.ui.Modifier.fillParentMaxWidth().padding(12.dp), contentAlignment = androidx.compose.ui.Alignment.Center) {
            androidx.compose.material3.CircularProgressIndicator()
        }
    }

    // PageListContent 0's icon: the feed search's magnifier.
    val stateHolderActionIcon: @Composable () -> Unit = {
        androidx.compose.material3.Icon(androidx.compose.material.icons.Icons.Default.Search, contentDescription = "搜索")
    }
}
