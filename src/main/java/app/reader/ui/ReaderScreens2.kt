// The book detail screen's parts that the first commit's restart lambdas call as ReaderScreens2.show* (detail CommentActionLambda).
package app.reader.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telvanix.reader.data.api.CommentItem

object ReaderScreens2 {
    /** One comment of a list: author, text, 赞 n ([onLike]) and 举报 ([onReport]). */
    @JvmStatic
    @Composable
    fun showCommentItem(item: CommentItem, onLike: () -> Unit, onReport: () -> Unit) {
        Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp)) {
            Text(item.authorName, color = MaterialTheme.colorScheme.onSurfaceVariant)
            Text(item.content)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                TextButton(onClick = onLike) { Text("赞 ${item.likeCount}") }
                TextButton(onClick = onReport) { Text("举报") }
            }
        }
    }
    /**
     * A comment entry by its parts (ButtonRowComposable; ItemContentLambda passes id, content, likes, a reply flag and
     * the entry's two actions): showCommentItem's row for [name] / [text] / [likes], then [extra]. Replies ([isReply])
     * are indented under their comment (guess: the flag is set only for replies). No caller passes a [tag].
     */
    @JvmStatic
    @Composable
    fun showBookEntry(name: String, text: String, likes: Int, tag: String? = null, isReply: Boolean = false,
                      onLike: () -> Unit, onReport: () -> Unit, extra: @Composable () -> Unit) {
        Column(Modifier.padding(start = if (isReply) 24.dp else 0.dp)) {
            showCommentItem(CommentItem(id = name, authorName = name, content = text, likeCount = likes), onLike, onReport)
            extra()
        }
    }

    // ListItemComposable's 章评 rows (comment and replies, indented when isLandlord): text, likes, then 回复 / 编辑 / 删除.
    @Composable
    fun showBookEntry(nickname: String, content: String, time: Int, isLandlord: Boolean = false,
                      onEdit: () -> Unit, onDelete: () -> Unit, onReply: (String, String?) -> Unit) {
        Column(Modifier.padding(start = if (isLandlord) 24.dp else 0.dp)) {
            Text(content)
            Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
                Text("赞 $time", style = MaterialTheme.typography.labelSmall)
                TextButton(onClick = { onReply(nickname, null) }) { Text("回复") }
                TextButton(onClick = onEdit) { Text("编辑") }
                TextButton(onClick = onDelete) { Text("删除") }
            }
        }
    }
}
