/*
 * Holds the fixed pieces of Compose UI for the post screens as enum entries. Each entry is drawn
 * by one of two scoped Content functions: a RowScope one for the delete and cancel button labels,
 * and a LazyItemScope one for list items. The companion wraps every entry in a
 * PostComposableContent and keeps it in a static field typed Any.
 */
package app.reader.post

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import N.*
import app.theme.BrandPrimary
import app.theme.DangerRed
import app.theme.TextPrimary
import app.theme.TextSecondary

enum class PostComposables {
    // TextButton content
    DELETE_ACTION,
    CANCEL_ACTION,

    // Lazy list items
    COMMENT_HEADER,
    EMPTY_COMMENT_HINT,

    // TextButton content of the second dialog, then the loading item
    DELETE_ACTION_ALT,
    CANCEL_ACTION_ALT,
    POST_CONTENT_COLUMN;

    /**
     * Only the four button entries draw text here. The list-item entries fall into the else branch
     * and draw nothing.
     */
    @Composable
    fun RowScope.Content() {
        when (this@PostComposables) {
            // Both dialogs use the same red 删除 label. The ALT entries are separate values with
            // identical output.
            DELETE_ACTION, DELETE_ACTION_ALT -> {
                Text("删除", color = DangerRed)
            }
            CANCEL_ACTION, CANCEL_ACTION_ALT -> {
                Text("取消")
            }
            else -> {}
        }
    }

    /**
     * The else branch catches every entry other than the header and the empty hint. So
     * POST_CONTENT_COLUMN, and any button entry used here, draws the loading spinner.
     */
    @Composable
    fun LazyItemScope.Content() {
        when (this@PostComposables) {
            COMMENT_HEADER -> Text("评论区", color = TextPrimary, style = MaterialTheme.typography.i)
            EMPTY_COMMENT_HINT -> Text(
                "还没有评论，来抢沙发～",
                color = TextSecondary,
                style = MaterialTheme.typography.k
            )
            else -> {
                // The box takes the full width with 12dp padding, so the 26dp spinner sits on a
                // row of its own.
                Box(modifier = Modifier.fillMaxWidth(1.0f).padding(12.dp), contentAlignment = Alignment.h) {
                    CircularProgressIndicator(modifier = Modifier.size(26.dp), color = BrandPrimary)
                }
            }
        }
    }

    /** The entries under the names DynamicComposeSingletons reads. */
    companion object {
        /**
         * Each wrapper is built once, when the companion is initialised. Because the fields are
         * typed Any, a reader must cast them before use.
         */
        @JvmField val deleteAction: Any = PostComposableContent(DELETE_ACTION)
        @JvmField val cancelAction: Any = PostComposableContent(CANCEL_ACTION)
        @JvmField val commentHeader: Any = PostComposableContent(COMMENT_HEADER)
        @JvmField val emptyCommentHint: Any = PostComposableContent(EMPTY_COMMENT_HINT)
        @JvmField val deleteActionAlt: Any = PostComposableContent(DELETE_ACTION_ALT)
        @JvmField val cancelActionAlt: Any = PostComposableContent(CANCEL_ACTION_ALT)
        @JvmField val postContentColumn: Any = PostComposableContent(POST_CONTENT_COLUMN)
    }
}
