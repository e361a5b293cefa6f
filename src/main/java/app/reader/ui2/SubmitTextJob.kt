// Written stand-in: app.reader.ui2.SubmitTextJob, the block MultiAction kind 0 launches in the booklist view model's scope.
package app.reader.ui2

import app.booklist.BooklistApi
import kotlinx.coroutines.CoroutineScope

// Guess (kind 0 clears a confirm flag first; its callback is ReaderActionCallback kind 1, which runs on success or toasts "删除失败"):
// deletes the booklist whose id is [text] and hands the Result<Boolean> to [onResult].
class SubmitTextJob(private val text: String, private val onResult: (Any?) -> Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onResult(BooklistApi.deleteBooklist(text))
    }
}
