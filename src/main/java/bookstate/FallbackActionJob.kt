// Written stand-in: bookstate.FallbackActionJob, MultiAction kind 10 (the 检查 button): runs the update check (app.update.runUrlCheck, same arguments).
package bookstate

import androidx.compose.runtime.MutableState
import app.update.ReaderState
import app.update.runUrlCheck
import bookdata.BookStateController
import kotlinx.coroutines.CoroutineScope

/**
 * Invoking the job runs runUrlCheck with the controller's source and with the callback and states
 * the job was built with.
 */
class FallbackActionJob(
    private val onUrlChanged: Function1<*, *>,
    private val controller: BookStateController,
    private val state: MutableState<*>,
    private val urlState: MutableState<*>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * These casts are unchecked: they pass at runtime for any MutableState or Function1. A value
     * of the wrong type fails only when runUrlCheck reads it, writes it or calls it.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        runUrlCheck(onUrlChanged as (String) -> Unit, controller.source, state as MutableState<ReaderState>, urlState as MutableState<String>)
    }
}
