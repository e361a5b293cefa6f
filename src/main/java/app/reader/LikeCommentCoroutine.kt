/*
 * Sends a like for a comment, then adds one to that comment's like count in local state.
 */
package app.reader

import androidx.lifecycle.viewModelScope
import app.remote.BackendCalls as BackendApi
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** 评论点赞回调。 */
fun ChapterCommentViewModel.likeCommentCoroutine(commentId: String) {
    viewModelScope.launch {
        BackendApi.likeComment(commentId)
        // This runs after likeComment returns, and its result is not checked. For example, a
        // matching item with a count of 4 becomes 5.
        _uiState.update { state ->
            state.copy(
                comments = state.comments.map { item ->
                    if (item.id == commentId) {
                        item.copy(likeCount = item.likeCount + 1)
                    } else {
                        item
                    }
                },
            )
        }
    }
}
