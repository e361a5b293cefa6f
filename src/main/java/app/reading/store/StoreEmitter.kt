/*
 * Emits the store's current value into a collector, then its later values until a final state
 * appears.
 */
package app.reading.store

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.withContext

class StoreEmitter(private val repository: DataStoreImpl) {
    suspend fun emitResult(collector: FlowCollector<Any?>) {
        // The read runs in the repository scope's context, not in the caller's context.
        val state = withContext(repository.scope.coroutineContext) {
            repository.readState(false)
        }
        // An uninitialized or failed state throws, and a final state ends with nothing emitted, so
        // emission continues only after a loaded value.
        when (state) {
            is LoadedState -> collector.emit(state.value)
            is UninitializedState -> throw IllegalStateException(
                "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
            )
            is FailedState -> throw state.error
            is FinalState -> return
        }
        // Then forward the states that follow the one read above
        collector.emitAll(
            repository.stateHolder.flow
                .takeWhile { it !is FinalState }
                .dropWhile { it == state }
                .map { (it as LoadedState).value }
        )
    }
}
