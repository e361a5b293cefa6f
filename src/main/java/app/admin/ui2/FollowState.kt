package app.admin.ui2

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.remote.BackendCalls
import com.telvanix.reader.data.api.AdminBookDto
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The book-admin view model: search (BookSearchJob), next page (BookAdminLoader) and the book editor. */
class FollowState : ViewModel() {
    @JvmField
    val state = P2.I_2.c(BookAdminUiState("", emptyList(), 0, 1, false, null, null, null, false))
    val uiState get() = state

    fun search(q: String) {
        state.update { it.copy(query = q, isLoading = true, error = null) }
        viewModelScope.launch {
            val query = mutableStateOf(q)
            val loading = mutableStateOf(true)
            val books = mutableStateOf(state.value.books)
            val error = mutableStateOf<String?>(null)
            BookSearchJob(query, loading, books, error)
            state.update { it.copy(books = books.value, total = books.value.size, page = 1, isLoading = false, error = error.value) }
        }
    }

    /** Saves the edited metadata (title, summary, hidden) through adminPatchBook. */
    fun save(book: AdminBookDto, title: String, summary: String, hidden: Boolean) {
        state.update { it.copy(saving = true) }
        viewModelScope.launch {
            val r = BackendCalls.adminPatchBook(book.bookId, book.bookSourceId, title, null, summary, !hidden)
            state.update { s ->
                val saved = r.getOrNull()?.book
                if (saved == null) s.copy(saving = false, toast = "保存失败")
                else s.copy(saving = false, editing = null, toast = "已保存", books = s.books.map { if (it.bookId == saved.bookId) saved else it })
            }
        }
    }

    // ListItemComposable's admin book card: its main action opens the editor on the book (guess: as BookAdminScreen's 编辑).
    fun follow(book: AdminBookDto) = state.update { it.copy(editing = book) }

    // AdminPanelContent's books panel (AdminBooksViewModel): clear the error, edit the query, search it, and 删除.
    fun clearError() = state.update { it.copy(error = null) }
    fun setQuery(q: String) = state.update { it.copy(query = q) }
    fun search() = search(state.value.query)
    // 删除 (guess): the server has no book delete; the admin hides the book (adminPatchBook), as the editor's hidden switch does.
    fun delete(book: AdminBookDto) = save(book, book.title, book.synopsis.orEmpty(), true)
}
