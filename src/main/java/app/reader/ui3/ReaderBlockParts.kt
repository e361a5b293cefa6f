// ReaderScreenBlock's own parts: the report sheet's close icon, label and placeholder (kind 0), and the view-model calls
// of kinds 2-4 (the thread reply posts a book comment as postCommentJob; a character's comment and tag as SubmitAction).
package app.reader.ui3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.reader.character.CommentThreadViewModel
import app.reader.detail.CharacterViewModel
import app.reader.detail.SubmitAction
import app.reader.detail.postCommentJob
import app.ui.content.erased
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal object ReaderBlockSlots {
    val closeIcon: @Composable () -> Unit = { Icon(Icons.Filled.Close, contentDescription = "关闭") }
    val reportLabel: @Composable () -> Unit = { Text("举报原因") }
    val reportPlaceholder: @Composable () -> Unit = { Text("请说明举报的原因") }
}

/** Posts the text of [draft], the field typed in, as a comment on the book shown, and clears the field. */
internal fun CommentThreadViewModel.postReply(draft: MutableState<String>) {
    val bookId = uiState.value.detail?.id ?: return
    val text = draft.value
    draft.value = ""
    viewModelScope.launch { postCommentJob(bookId, text) }
}

/** SubmitAction 1 on [draft], the field typed in: it sends the text and clears that field. */
internal fun CharacterViewModel.postComment(draft: MutableState<String>) = SubmitAction(this, draft.erased(), 1).invoke()

internal fun CharacterViewModel.onTagDraftChange(draft: String) = uiState.update { it.copy(newTagName = draft) }

internal fun CharacterViewModel.submitTag(draft: String) =
    SubmitAction(this, mutableStateOf<Any?>(uiState.value.copy(newTagName = draft)), 0).invoke()
