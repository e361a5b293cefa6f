package app.reading.store

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred

// The store actor's undelivered-element handler (BranchMapper kind 20): an update left in the queue gets its
// acknowledgement completed with the cause, so its caller does not wait forever (a guess from datastore's actor).
object J_2 {
    @JvmField
    val d: (Any?, Throwable?) -> Unit = { element, cause ->
        (element as? CompletableDeferred<*>)?.completeExceptionally(
            cause ?: CancellationException("DataStore scope was cancelled before updateData could complete")
        )
    }
}
