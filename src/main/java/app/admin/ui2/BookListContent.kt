/*
 * Two function objects for Compose: one stores a picked book and asks the view model to load that
 * book's characters, the other fills a lazy list with one CharacterRow per character.
 */
package app.admin.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.telvanix.reader.data.api.AdminBookDto

// 选中书籍后加载该书的角色列表。
class BookListContent(
    private val viewModel: CharacterAdminViewModel,
    private val selectedBook: MutableState<AdminBookDto?>,
) : (AdminBookDto) -> Unit {
    override fun invoke(book: AdminBookDto) {
        selectedBook.value = book
        viewModel.selectBook(book.bookId)
    }
}

// 角色列表的 LazyColumn 内容。
class CharacterListContent(
    private val state: State<CharacterAdminUiState>,
    private val viewModel: CharacterAdminViewModel,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // This reads the state when invoke runs, so the rows come from the state value current at
        // that moment.
        val characters = state.value.characters
        scope.items(characters) { character ->
            CharacterRow(character, viewModel)
        }
    }
}
