/*
 * Refreshes stored covers by handing the repository fetchBookDetail as the lookup for each cover.
 */
package app.booklist

import app.bookshelf.BookshelfRepository

internal class DetailRefreshJob(private val repository: BookshelfRepository) {
    suspend fun run() {
        repository.refreshCovers(::fetchBookDetail)
    }
}
