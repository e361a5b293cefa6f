/*
 * Immutable snapshot of the book admin screen: the search query, one page of books with their
 * total, loading and saving flags, an error, a toast and the book being edited, which changes only
 * by building new copies.
 */
package app.admin.ui2

import com.telvanix.reader.data.api.AdminBookDto

data class BookAdminUiState(
    @JvmField val query: String,
    @JvmField val books: List<AdminBookDto>,
    val total: Int,
    @JvmField val page: Int,
    @JvmField val isLoading: Boolean,
    val error: String?,
    val toast: String?,
    val editing: AdminBookDto?,
    val saving: Boolean
) {
    companion object {
        /** Java's copy with a mask: each set bit (1 shl field index) keeps that field of [s]. */
        @JvmStatic
        fun copy(
            s: BookAdminUiState, query: String?, books: List<AdminBookDto>?, total: Int, page: Int, isLoading: Boolean,
            error: String?, toast: String?, editing: AdminBookDto?, saving: Boolean, mask: Int,
        ): BookAdminUiState {
            // Example: mask 5 sets bits 0 and 2, so query and total come from s and every other
            // field from the arguments. When bit 0 or 1 is clear, a null query or null books
            // throws at !!.
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            return BookAdminUiState(
                if (keep(0)) s.query else query!!,
                if (keep(1)) s.books else books!!,
                if (keep(2)) s.total else total,
                if (keep(3)) s.page else page,
                if (keep(4)) s.isLoading else isLoading,
                if (keep(5)) s.error else error,
                if (keep(6)) s.toast else toast,
                if (keep(7)) s.editing else editing,
                if (keep(8)) s.saving else saving,
            )
        }
    }
}
