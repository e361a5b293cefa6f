// Own pieces of app.reading.store (androidx.datastore DataStoreImpl's internal State classes and its state machine's members, in their plainest form over DataStoreImpl's forwarded data): the states, their holder, the version counter and readState / dataFlow / sharedUpdates.
package app.reading.store

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

sealed class StoreState

object UninitializedState : StoreState()

data class LoadedState(val value: Any?, val version: Int) : StoreState()

data class FailedState(val version: Int, val error: Throwable) : StoreState()

class FinalState(val error: Throwable) : StoreState()

// Holds the last state read, starting uninitialized.
class StateHolder {
    val flow = MutableStateFlow<StoreState>(UninitializedState)
}

// Counts the values seen; the version stamps each state.
class VersionTracker {
    @Volatile
    private var version = 0

    fun currentVersion(): Int = version

    internal fun next(): Int = ++version
}

// Reads the store's data once and records it as a LoadedState; a failed read throws (SafeStoreRead makes it a FailedState).
suspend fun DataStoreImpl.readState(requireLock: Boolean): StoreState {
    val state = LoadedState(data.first(), versionTracker().currentVersion())
    stateHolder.flow.value = state
    return state
}

// The store's values: the state read first, then the states recorded after it (StoreEmitter).
val DataStoreImpl.dataFlow: Flow<Any?>
    get() = flow { StoreEmitter(this@dataFlow).emitResult(this) }

// The store's updates: each new value is recorded as the next LoadedState.
val DataStoreImpl.sharedUpdates: Flow<Any?>
    get() = data.onEach { stateHolder.flow.value = LoadedState(it, versionTracker().next()) }
