// Own piece app.reader.ui2.SubmitTextTask (BooklistCallbacks kind 0, run in the booklist view model's scope): reports the
// booklist with the typed text as the reason, as ReportAction does, and hands the outcome to the callback (the report
// toast of ResultToastAction id 2). The fourth argument is the compiled lambda's unused continuation slot.
package app.reader.ui2

import app.profile.HotPostRepository
import kotlinx.coroutines.CoroutineScope

class SubmitTextTask(
    private val booklistId: String,
    private val text: String,
    private val callback: (Result<Boolean>) -> Unit,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callback(HotPostRepository.report(booklistId, text).map { true })
    }
}
