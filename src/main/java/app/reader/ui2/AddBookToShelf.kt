/*
 * Adds one book to the "main" booklist through the repository when run as a suspend function with
 * a coroutine scope, and then handles the result. On success it reloads the view model's detail
 * for the same book id, shows a short toast and sets the shared boolean state to false. On failure
 * it only shows a toast with the error message, or a fixed text when the message is null.
 */
package app.reader.ui2

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.dto.BookDto
import app.repository.BooklistRepository
import kotlinx.coroutines.CoroutineScope

class AddBookToShelf(
    private val bookId: String,
    private val sourceName: String,
    private val bookInfo: BookDto,
    private val viewModel: BooklistViewModel,
    private val context: Context,
    private val stateHolder: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        BooklistRepository.addBookToBooklist(
            bookId,
            "main",
            sourceName,
            bookInfo.title,
            bookInfo.slug,
            bookInfo.coverImage,
            bookInfo.status,
        ).onSuccess {
            viewModel.loadDetail(bookId)
            Toast.makeText(context, "已加入书单", Toast.LENGTH_SHORT).show()
            // Only the success path resets this flag; the failure branch leaves it as it was.
            stateHolder.value = false
        }.onFailure { error ->
            Toast.makeText(context, error.message ?: "添加失败", Toast.LENGTH_SHORT).show()
        }
    }
}
