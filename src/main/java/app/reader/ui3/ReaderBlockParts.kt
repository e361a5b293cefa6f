// ReaderScreenBlock's own parts: the report sheet's close icon, label and placeholder (kind 0), and the view-model calls
// of kinds 2-4 (the thread reply posts a book comment as postCommentJob; a character's comment and tag as SubmitAction).
package app.reader.ui3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.reader.character.CommentThreadViewModel
import app.reader.detail.CharacterViewModel
import app.reader.detail.SubmitAction
import app.reader.detail.postCommentJob
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal object ReaderBlockSlots {
    val closeIcon: @Composable () -> Unit = { Icon(Icons.Filled.Close, contentDescription = "关闭") }
    val reportLabel: @Composable () -> Unit = { Text("举报原因") }
    val reportPlaceholder: @Composable () -> Unit = { Text("请说明举报的原因") }
}

/** Posts [text] as a comment on the book shown. */
internal fun CommentThreadViewModel.postReply(text: String) {
    val bookId = uiState.value.detail?.id ?: return
    viewModelScope.launch { postCommentJob(bookId, text) }
}

internal fun CharacterViewModel.postComment(text: String) = SubmitAction(this, mutableStateOf<Any?>(text), 1).invoke()

internal fun CharacterViewModel.onTagDraftChange(draft: String) = uiState.update { it.copy(newTagName = draft) }

internal fun CharacterViewModel.submitTag(draft: String) =
    SubmitAction(this, mutableStateOf<Any?>(uiState.value.copy(newTagName = draft)), 0).invoke()
