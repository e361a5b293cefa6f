/*
 * Saves one book through the repository's DAO, passing only the book's slug, each time run is
 * called.
 */
package app.booklist

import app.bookshelf.BookEntity
import app.bookshelf.BookshelfRepository

internal class BookSaveJob(
    private val repository: BookshelfRepository,
    private val book: BookEntity,
) {
    suspend fun run() {
        repository.dao.saveBook(book.slug)
    }
}
