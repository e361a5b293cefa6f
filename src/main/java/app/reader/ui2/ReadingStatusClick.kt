// Own piece app.reader.ui2.ReadingStatusClick (BooklistStatusContent kind 1's 在读/读完/想读 buttons): closes the status
// picker (the state goes to null, as the shelf's status menu does) and stores the book's new status on the shelf.
package app.reader.ui2

import androidx.compose.runtime.MutableState
import app.bookshelf.BookEntity
import app.bookshelf.BookshelfRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ReadingStatusClick(
    private val scope: CoroutineScope,
    private val state: MutableState<*>,
    private val repository: BookshelfRepository,
    private val book: BookEntity,
    private val status: String,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Any?>).value = null
        scope.launch { repository.updateStatus(book.slug, status) }
    }
}
