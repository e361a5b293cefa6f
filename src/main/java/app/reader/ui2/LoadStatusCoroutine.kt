/*
 * Loads the first catalog page, ordered by "latest" and filtered by the status held in label, into
 * key. loadingState goes true and doneState false before the request, and both flip back only
 * after key is written, so done is never seen alongside the old list.
 */
package app.reader.ui2

import androidx.compose.runtime.MutableState
import app.repository.BookRepository
import app.dto.BookListResponse

internal class LoadStatusCoroutine(
    private val repository: BookRepository,
    private val loadingState: MutableState<Boolean>,
    private val doneState: MutableState<Boolean>,
    private val label: MutableState<Any?>,
    private val key: MutableState<Any?>
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    suspend fun invokeSuspend() {
        loadingState.value = true
        doneState.value = false
        // label must hold a String; the cast throws otherwise.
        val status = label.value as String
        val result = repository.loadCatalog(1, "latest", status, null)
        if (result.isSuccess) {
            val data = result.getOrNull() as BookListResponse
            val list = data.books
            // A successful response whose books are null still yields an empty list.
            key.value = list ?: emptyList<Any?>()
        }
        // A Result is either a success or a failure, so only one of these two branches runs.
        if (result.isFailure) {
            key.value = emptyList<Any?>()
        }
        loadingState.value = false
        doneState.value = true
    }
    // LaunchTask kind 0 builds it with a continuation and launches it.
    constructor(repository: BookRepository, loadingState: MutableState<Boolean>, doneState: MutableState<Boolean>, label: MutableState<Any?>, key: MutableState<Any?>,
                @Suppress("UNUSED_PARAMETER") c: kotlin.coroutines.Continuation<*>?) : this(repository, loadingState, doneState, label, key)
    /**
     * The scope argument is ignored; the load runs in the calling coroutine.
     */
    override suspend fun invoke(s: kotlinx.coroutines.CoroutineScope) = invokeSuspend()
}
