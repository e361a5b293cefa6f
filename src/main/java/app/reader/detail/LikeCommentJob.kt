/*
 * Likes a comment on the backend, then raises that comment's like count by one in the detail
 * screen's UI state. LikeCommentTask is a coroutine body that forwards to likeCommentJob with its
 * stored view model and id.
 */
package app.reader.detail

import app.remote.BackendCalls
import kotlinx.coroutines.flow.update

/**
 * 调 `BackendCalls.likeComment`（不检查结果），随后把对应评论的 `likeCount` 加一。
 */
internal suspend fun BookDetailViewModel.likeCommentJob(id: String) {
        BackendCalls.likeComment(id)
        // The count goes up locally whatever the call returned. If no comment has this id, the
        // list comes back unchanged.
        uiState.update { state ->
            state.copy(comments = state.comments.map { if (it.id == id) it.copy(likeCount = it.likeCount + 1) else it })
        }
}

/** The coroutine body CommentClickAction launches to like a comment: runs [likeCommentJob]. */
class LikeCommentTask(
    private val viewModel: BookDetailViewModel,
    private val id: String,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.likeCommentJob(id)
}
