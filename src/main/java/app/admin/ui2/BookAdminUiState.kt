package app.admin.ui2

import com.telvanix.reader.data.api.AdminBookDto

/**
 * Immutable snapshot: every update builds a new one with copy() instead of changing fields.
 */
data class BookAdminUiState(
    val query: String,
    val books: List<AdminBookDto>,
    val total: Int,
    val page: Int,
    val isLoading: Boolean,
    val error: String?,
    val toast: String?,
    val editing: AdminBookDto?,
    val saving: Boolean
)
