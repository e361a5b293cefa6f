package app.reader.detail

import app.remote.BackendCalls
import kotlinx.coroutines.flow.update

class FeedbackReportJob(private val viewModel: BookDetailViewModel, private val bookId: String) {
    /**
     * The toast is set only after the report call returns, so it appears once the request has
     * finished.
     */
    suspend fun run() {
        // The result is ignored; the toast is shown either way.
        BackendCalls.reportComment(bookId)
        viewModel.uiStateFlow.update { it.copy(toast = "已举报，感谢反馈") }
    }
}

/** The coroutine body CommentClickAction launches for a comment's other action: reports it (no dislike call exists). */
class DislikeCommentTask(
    private val viewModel: BookDetailViewModel,
    private val id: String,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = FeedbackReportJob(viewModel, id).run()
}
