// The character page's and the comment thread's input parts (ReaderScreenBlock kinds 2, 3, 4): placeholders, button
// labels, a tag chip and the tag button's label; the thread's view model is the book detail's (PageListContent passes it).
package app.reader.character

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.reader.detail.CharacterViewModel
import app.reader.detail.DialogComposables
import app.reader.detail.ReaderComposables
import app.ui.content.erased
import app.reader.ui3.CharacterTag
import com.telvanix.reader.data.api.CharacterTagDto

// The labels are the first commit's holders: DialogComposables for the character page, ReaderComposables for the book's comments.
object CharacterPageSlots {
    val replyPlaceholder: @Composable () -> Unit = DialogComposables.dialogLambdaC.erased()
    val sendButtonContent: @Composable RowScope.() -> Unit = DialogComposables.dialogLambdaD.erased()
    val openEditorContent: @Composable RowScope.() -> Unit = DialogComposables.dialogLambdaE.erased()
    val tagPlaceholder: @Composable () -> Unit = DialogComposables.dialogLambdaB.erased()
}

object CommentInputSlots {
    val placeholder: @Composable () -> Unit = ReaderComposables.promptLambdaA.erased()
    val sendButtonContent: @Composable RowScope.() -> Unit = ReaderComposables.promptLambdaB.erased()
    val openEditorContent: @Composable RowScope.() -> Unit = ReaderComposables.tagLambda.erased()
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
