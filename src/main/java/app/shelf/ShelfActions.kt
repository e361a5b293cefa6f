// Own pieces app.shelf.BookItemAction / BookRepositoryAction (ItemContentLambda kind 1, a bookshelf grid cell's actions):
// kind 0 opens the book through the callback; BookRepositoryAction kind 0 takes the book off the shelf (移出书架) through
// the first commit's BookSaveJob.
package app.shelf

import app.booklist.BookSaveJob
import app.bookshelf.BookEntity
import app.bookshelf.BookshelfRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BookItemAction(private val onClick: Function1<*, *>, private val book: BookEntity, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onClick as (Any?) -> Any?)(book)
    }
}

class BookRepositoryAction(
    private val scope: CoroutineScope,
    private val repository: BookshelfRepository,
    private val book: BookEntity,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        scope.launch { BookSaveJob(repository, book).run() }
    }
}
