// Own class missing from the first commit: CommunityComposables, the community's slot lambdas; they are DynamicComposeSingletons' lambdas.
package app.reader.post

import androidx.compose.runtime.Composable
import app.ui.content.erased

object CommunityComposables {
    /** 阅读成就: the top bar's first icon (ReadingPanelContent 0, navigates to reading-stats). */
    val primaryActionIcon: @Composable () -> Unit = DynamicComposeSingletons.readSuccessLambda.erased()

    /** 发帖: the top bar's second icon (ReadingPanelContent 0, opens the publish sheet). */
    val secondaryActionIcon: @Composable () -> Unit = DynamicComposeSingletons.publishLambda.erased()
}
