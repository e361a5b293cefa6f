/*
 * Reads the store state with a true flag and turns any thrown error into a FailedState tagged with
 * the tracker's current version; the Boolean is always true.
 */
package app.reading.store

class SafeStoreRead(private val repository: DataStoreImpl) {
    suspend fun read(): Pair<StoreState, Boolean> {
        return try {
            val value = repository.readState(true)
            Pair(value, true)
        } catch (error: Throwable) {
            Pair(FailedState(repository.versionTracker().currentVersion(), error), true)
        }
    }
}
