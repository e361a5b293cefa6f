/*
 * Runs one comment action as a callback: kind 0 likes the comment and any other kind reports it.
 * Each runs in the view model's scope and updates the shared ui state once the backend call
 * returns.
 */
package app.reader.detail

import androidx.lifecycle.viewModelScope
import app.remote.BackendCalls
import com.telvanix.reader.data.api.CommentItem
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CommentAction(
    private val viewModel: CharacterViewModel,
    private val comment: CommentItem,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val cid = comment.id
                viewModel.viewModelScope.launch {
                    BackendCalls.likeComment(cid)
                    // Runs after likeComment returns, whatever it returned; only the item with a
                    // matching id gets likeCount plus one, e.g. 4 becomes 5.
                    viewModel.uiState.update { s ->
                        s.copy(comments = s.comments.map {
                            if (it.id == cid) it.copy(likeCount = it.likeCount + 1) else it
                        })
                    }
                }
            }
            else -> {
                val cid = comment.id
                viewModel.viewModelScope.launch {
                    BackendCalls.reportComment(cid)
                    viewModel.uiState.update { s -> s.copy(toast = "已举报，感谢反馈") }
                }
            }
        }
    }
}
