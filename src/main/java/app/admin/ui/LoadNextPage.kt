/*
 * Fetches the page after the one in a state snapshot and merges it into the view model's state
 * flow.
 */
package app.admin.ui

import kotlinx.coroutines.flow.update

class LoadNextPage(
    private val state: BookLibraryUiState,
    private val viewModel: BookListViewModel,
) {
    suspend operator fun invoke() {
        val nextPage = state.page + 1
        val result = viewModel.repository.loadCatalog(
            page = nextPage,
            sort = state.sort,
            keyword = state.query,
            category = state.category,
        )
        // Merging into current rather than the snapshot appends to the latest list. Example: at
        // page 2, page 3 is requested, and a null page number in the reply still records 3; a
        // failure only clears isLoadingMore.
        viewModel.mutableState.update { current ->
            result.fold(
                onSuccess = { page ->
                    current.copy(
                        books = current.books + (page.books ?: emptyList()),
                        isLoadingMore = false,
                        page = page.page ?: nextPage,
                        totalPages = page.totalPages ?: current.totalPages,
                    )
                },
                onFailure = {
                    current.copy(isLoadingMore = false)
                },
            )
        }
    }
}
