// Written stand-in: app.booklist.LoadBookCoroutine, the block MultiAction kind 2 launches after clearing its state.
package app.booklist

import app.bookshelf.BookEntity
import app.bookshelf.BookshelfRepository
import kotlinx.coroutines.CoroutineScope

// Guess (kind 2 resets a menu state to null, then launches with the shelf repository, a shelf book and a string):
// stores [status] as the book's shelf status (BookshelfRepository.updateStatus).
class LoadBookCoroutine(
    private val repository: BookshelfRepository,
    private val book: BookEntity,
    private val status: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.updateStatus(book.slug, status)
    }
}
