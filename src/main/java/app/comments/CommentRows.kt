// AdminPanelContent's 章评 and 段评 names: the reader's chapter-comment state and view model, and the two sheet rows (written as the reader's
// 章评 dialog draws its threads).
package app.comments

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.reader.likeCommentCoroutine
import com.telvanix.reader.data.api.CommentItem

typealias ChapterCommentsUiState = app.reader.ChapterCommentUiState
typealias ChapterCommentsViewModel = app.reader.ChapterCommentViewModel

/** A 章评 with the replies that answer it (indented); 赞 likes through [vm]. */
@Composable
fun ChapterCommentRow(comment: CommentItem, comments: List<CommentItem>, vm: ChapterCommentsViewModel) {
    Column(Modifier.fillMaxWidth()) {
        for ((item, indent) in listOf(comment to 0) + comments.filter { it.parentId == comment.id }.map { it to 16 }) {
            Text("${item.authorName}：${item.content}", Modifier.padding(start = indent.dp, top = 4.dp))
            TextButton(onClick = { vm.likeCommentCoroutine(item.id) }, modifier = Modifier.padding(start = indent.dp)) { Text("赞 ${item.likeCount}") }
        }
    }
}

/** A 段评 of paragraph [paragraphIndex]; a tap hands both to [onClick]. */
@Composable
fun ParagraphCommentRow(paragraphIndex: Int, comment: CommentItem, onClick: (Int, CommentItem) -> Unit) {
    Column(Modifier.fillMaxWidth().clickable { onClick(paragraphIndex, comment) }.padding(vertical = 8.dp)) {
        Text("第 ${paragraphIndex + 1} 段", style = MaterialTheme.typography.labelSmall)
        Text("${comment.authorName}：${comment.content}", style = MaterialTheme.typography.bodyMedium)
    }
}
