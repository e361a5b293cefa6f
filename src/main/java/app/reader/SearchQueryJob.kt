/*
 * Runs one search for the trimmed query text, setting loading state before a short wait and
 * clearing it once the results from searchText are stored.
 */
package app.reader

import androidx.compose.runtime.MutableState

class SearchQueryJob(
    private val repository: ReaderViewModel,
    private val queryState: MutableState<String>,
    private val resultsState: MutableState<List<Any>>,
    private val loadingState: MutableState<Boolean>,
) {
    suspend fun run() {
        val q = queryState.value.trim()
        // A blank query clears the results and loading state without waiting or searching.
        if (q.isEmpty()) { resultsState.value = emptyList(); loadingState.value = false; return }
        loadingState.value = true
        // Debounce typing before searching
        kotlinx.coroutines.delay(250)
        val list = repository.searchText(q)
        resultsState.value = list
        loadingState.value = false
    }
}
