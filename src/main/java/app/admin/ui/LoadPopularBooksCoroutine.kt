/*
 * Loads page 1 of the popular catalog and writes the outcome into the view model's state flow,
 * always ending with isLoading set to false. On success, the response's books replace the list,
 * and a null list counts as empty. On failure, a cached popular list is used when one exists;
 * otherwise the error field is set from the exception's message, or from a default network text
 * when that message is null.
 */
package app.admin.ui

import app.cache.CatalogListCache
import app.dto.BookListResponse
import kotlinx.coroutines.flow.update

class LoadPopularBooksCoroutine(
	private val viewModel: BooklistDetailState
) {

    suspend fun run() {
        viewModel.repository.loadCatalog(1, "popular", null, null)
                .onSuccess { response: BookListResponse ->
                    val books = response.books ?: emptyList()
                    viewModel.uiStateFlow.update { state -> state.copy(books = books, isLoading = false) }
                }
                .onFailure { t: Throwable ->
                    // Fall back to the cached list before reporting the error
                    val cached = CatalogListCache.get("popular")
                    if (cached != null) {
                        val books = cached.books ?: emptyList()
                        viewModel.uiStateFlow.update { state -> state.copy(books = books, isLoading = false) }
                    } else {
                        val message = t.message ?: "网络错误，请稍后重试"
                        viewModel.uiStateFlow.update { state -> state.copy(isLoading = false, error = message) }
                    }
                }
    }
}
