// The character page's and the comment thread's input parts (ReaderScreenBlock kinds 2, 3, 4): placeholders, button
// labels, a tag chip and the tag button's label; the thread's view model is the book detail's (PageListContent passes it).
package app.reader.character

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.reader.detail.CharacterViewModel
import app.reader.detail.PromptComposable
import app.reader.ui3.CharacterTag
import com.telvanix.reader.data.api.CharacterTagDto

object CharacterPageSlots {
    val replyPlaceholder: @Composable () -> Unit = { PromptComposable.PROMPT_FOURTH.invoke(currentComposer, 0) }
    val sendButtonContent: @Composable RowScope.() -> Unit = { Text("发送") }
    val openEditorContent: @Composable RowScope.() -> Unit = { Text("写评论") }
    val tagPlaceholder: @Composable () -> Unit = { PromptComposable.PROMPT_THIRD.invoke(currentComposer, 0) }
}

object CommentInputSlots {
    val placeholder: @Composable () -> Unit = { PromptComposable.PROMPT_FOURTH.invoke(currentComposer, 0) }
    val sendButtonContent: @Composable RowScope.() -> Unit = { Text("发送") }
    val openEditorContent: @Composable RowScope.() -> Unit = { Text("写评论") }
}

typealias CommentThreadViewModel = app.reader.detail.BookDetailViewModel

@Composable
fun TagChip(tag: CharacterTagDto?, viewModel: CharacterViewModel) {
    CharacterTag(tag) { viewModel.onTagClick(tag) }
}

@Composable
fun TagSubmitLabel(submitting: Boolean) {
    Text(if (submitting) "提交中…" else "贴上")
}
