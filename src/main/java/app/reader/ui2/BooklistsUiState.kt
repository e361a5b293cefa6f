package app.reader.ui2

import com.telvanix.reader.data.api.BooklistSummary

/** The booklists plaza: the chosen tab (all/official/mine), the loaded page and the signed-in user. */
data class BooklistsUiState(
    val scope: String,
    val booklists: List<BooklistSummary>,
    val page: Int,
    val totalPages: Int,
    val isLoading: Boolean,
    val isLoadingMore: Boolean,
    val errorMessage: String?,
    val userId: String?,
)
