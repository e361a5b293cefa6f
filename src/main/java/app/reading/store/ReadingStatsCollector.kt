/*
 * Keeps the repository's shared update flow collected and ignores every value until the flow ends
 * or the coroutine is cancelled.
 */
package app.reading.store

class ReadingStatsCollector(private val repository: DataStoreImpl) {
    suspend fun collectStats() {
        repository.sharedUpdates.collect { }
    }
}
