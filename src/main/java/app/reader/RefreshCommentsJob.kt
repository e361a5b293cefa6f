/*
 * Loads the next page of book paragraph comments with a cursor and appends it to the view model's
 * list state. A failed call only clears isLoading, keeping the comments, hasMore and the cursor as
 * they were. RefreshCommentsJob wraps this function as a suspend lambda that receives a coroutine
 * scope.
 */
package app.reader

import app.remote.BackendCalls
import kotlinx.coroutines.flow.update

suspend fun refreshCommentsJob(viewModel: ReaderCommentViewModel, state: SegmentCommentListUiState) {
    // The cursor comes from the state snapshot passed in, not from the live flow.
    val res = BackendCalls.getBookSegmentComments(viewModel.bookSlug, state.nextCursor)
    val response = res.getOrNull()
    if (response == null) {
        viewModel.commentState.update { it.copy(isLoading = false) }
    } else {
        // New comments are appended after the existing ones, and hasMore and nextCursor come from
        // the response.
        viewModel.commentState.update {
            it.copy(
                isLoading = false,
                comments = it.comments + response.comments,
                hasMore = response.hasMore,
                nextCursor = response.nextCursor
            )
        }
    }
}

/** The coroutine body RefreshAction launches to load the next page: runs [refreshCommentsJob]. */
class RefreshCommentsJob(
    private val viewModel: ReaderCommentViewModel,
    private val state: SegmentCommentListUiState,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = refreshCommentsJob(viewModel, state)
}
