/*
 * Immutable snapshot of the book list, loading flag and optional error message.
 */
package app.admin.ui

data class HomeUiState(
    val books: List<BookListItem>,
    val isLoading: Boolean,
    val error: String?
)
