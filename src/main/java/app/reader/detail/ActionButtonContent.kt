/*
 * Supplies fixed labels for the detail screens' action buttons as singleton objects. Each object
 * can be passed wherever a Function3<RowScope, Composer, Int, Unit> content lambda is expected.
 * invoke forwards its three arguments to block, and block calls Content(), so the label is drawn
 * inside the caller's row.
 */
package app.reader.detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlaylistAdd
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.content.erased

/**
 * Sealed, so the set of labels is closed, and every subclass is an object, giving one shared
 * instance per label.
 */
sealed class ActionButtonContent : Function3<RowScope, Composer, Int, Unit> {
    /**
     * Runs inside the button's RowScope, so several children, as in AddToShelfButton, line up side
     * by side.
     */
    @Composable
    abstract fun RowScope.Content()

    object RetryButton : ActionButtonContent() {
        @Composable
        override fun RowScope.Content() { Text("重试") }
    }

    object StartReadingButton : ActionButtonContent() {
        /**
         * maxLines = 1 keeps a long label from wrapping onto a second line.
         */
        @Composable
        override fun RowScope.Content() { Text("开始阅读", maxLines = 1) }
    }

    object DownloadBookButton : ActionButtonContent() {
        @Composable
        override fun RowScope.Content() { Text("下载整本（离线可读）", maxLines = 1) }
    }

    object AddToShelfButton : ActionButtonContent() {
        @Composable
        override fun RowScope.Content() {
            // The icon has no contentDescription because the label that follows names the action,
            // and 18.dp keeps it small beside the text.
            Icon(imageVector = Icons.Filled.PlaylistAdd, contentDescription = null,
                modifier = Modifier.size(18.dp))
            Spacer(Modifier.width(4.dp))
            Text("加入书单", maxLines = 1)
        }
    }

    object SendCommentButton : ActionButtonContent() {
        @Composable
        override fun RowScope.Content() { Text("发送") }
    }

    object LoginToCommentButton : ActionButtonContent() {
        @Composable
        override fun RowScope.Content() { Text("登录后参与评论 ›") }
    }

    object CreateAndJoinButton : ActionButtonContent() {
        @Composable
        override fun RowScope.Content() { Text("创建并加入") }
    }

    /**
     * Same label as RetryButton but a separate object, so equality checks and when branches tell
     * the two apart.
     */
    object ReloadButton : ActionButtonContent() {
        @Composable
        override fun RowScope.Content() { Text("重试") }
    }

    object SendReplyButton : ActionButtonContent() {
        @Composable
        override fun RowScope.Content() { Text("发送") }
    }

    object LoginToDiscussButton : ActionButtonContent() {
        @Composable
        override fun RowScope.Content() { Text("登录后参与讨论 ›") }
    }

    // V.a_2 (a ComposableLambda) calls its block as Function3(RowScope, Composer, changed): it draws Content().
    private val block: @Composable RowScope.() -> Unit = { Content() }

    /**
     * block is called through erased with the plain three-argument type, and scope, composer and
     * changed are passed on unchanged.
     */
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) =
        block.erased<(RowScope, Composer, Int) -> Unit>()(scope, composer, changed)
}
