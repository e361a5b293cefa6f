/*
 * Snapshot of the book list screen: loaded books, loading and error flags, filters, and paging
 * position.
 */
package app.admin.ui

import app.dto.BooklistItemDto

data class BookLibraryUiState(
    val books: List<BooklistItemDto>,
    val isLoading: Boolean,
    val isLoadingMore: Boolean,
    val error: String?,
    val query: String,
    val sort: String,
    val category: String,
    val page: Int,
    val totalPages: Int,
)
