/*
 * Forwards each value of the repository data flow into a producer channel. A side job that keeps
 * the shared updates collected runs for as long as that collection runs.
 */
package app.reading.store

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class ReadingStatsLoader(private val repository: DataStoreImpl) {
    suspend fun load(scope: ProducerScope<Any?>) {
        // Started lazily, only once the data flow is collected
        val collectorJob = scope.launch(start = CoroutineStart.LAZY) {
            ReadingStatsCollector(repository).collectStats()
        }
        // onStart starts the job before the first value, and onCompletion cancels it on a normal
        // end, an error or a cancellation, so the side collection never outlives this one.
        repository.dataFlow
            .onStart { collectorJob.start() }
            .onCompletion { collectorJob.cancel() }
            .collect { scope.send(it) }
    }
}
