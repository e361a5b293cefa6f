/*
 * Keeps the UI state of a book catalog list and reloads its first page when the sort or category
 * changes or fetchBooks is called. Each load marks isLoading, then either replaces the list from
 * the response, falls back to a cached list, or records an error. Calls that arrive during a load
 * collapse into one follow-up load through refetchAfterLoad.
 */
package app.admin.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cache.CatalogListCache
import app.repository.BookRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class BookListViewModel : ViewModel() {
    val repository = BookRepository()
    private val _uiState = MutableStateFlow(
        BookLibraryUiState(emptyList(), false, false, null, "", "latest", "all", 1, 1)
    )
    val uiState = _uiState.asStateFlow()

    /**
     * However many calls arrive during one load, this flag produces only one follow-up load.
     */
    private var refetchAfterLoad = false

    /** The state itself, for [LoadNextPage]. */
    val mutableState get() = _uiState

    init {
        fetchBooks()
    }

    fun setCategory(category: String) {
        if (_uiState.value.category == category) return
        _uiState.update { it.copy(category = category) }
        fetchBooks()
    }

    fun setSort(s: String) {
        if (_uiState.value.sort == s) return
        _uiState.update { it.copy(sort = s) }
        fetchBooks()
    }

    /** Keeps the typed text; the search runs on the keyboard's search action. */
    fun onQueryChange(query: String) {
        _uiState.update { it.copy(query = query) }
    }

    fun fetchBooks() {
        // The state is read before the launch, so the request uses the values that are current at
        // this call.
        val state = _uiState.value
        // Calls made while a load is running are remembered, and one more load runs with the
        // current state once that load finishes.
        if (state.isLoading) {
            refetchAfterLoad = true
            return
        }
        _uiState.update { it.copy(isLoading = true) }

        viewModelScope.launch {
            // Always requests page 1, and the result replaces the list rather than being appended
            // to it.
            repository.loadCatalog(
                page = 1,
                sort = state.sort,
                keyword = state.query,
                category = state.category
            ).onSuccess { response ->
                _uiState.update {
                    it.copy(
                        books = response.books ?: emptyList(),
                        page = response.page ?: 1,
                        totalPages = response.totalPages ?: 1,
                        isLoading = false,
                        error = null
                    )
                }
            }.onFailure { e ->
                // Without a query and category filter, fall back to the cached list for this sort.
                val useEmptyCache = state.query.isBlank() && state.category == "all"
                // For example, a failed load with a blank query and category "all" under sort
                // "latest" shows the cache entry for "latest"; any query text skips the cache and
                // shows the error.
                val cached = if (useEmptyCache) CatalogListCache.get(state.sort) else null
                if (cached != null) {
                    _uiState.update {
                        it.copy(
                            books = cached.books ?: emptyList(),
                            page = cached.page ?: 1,
                            totalPages = cached.totalPages ?: 1,
                            isLoading = false
                        )
                    }
                } else {
                    _uiState.update {
                        it.copy(isLoading = false, error = e.message ?: "网络错误，请稍后重试")
                    }
                }
            }
            // The update above has already cleared isLoading, so this call starts a new load with
            // the newest state instead of setting the flag again; a setSort made during the load
            // is picked up here.
            if (refetchAfterLoad) {
                refetchAfterLoad = false
                fetchBooks()
            }
        }
    }
}
