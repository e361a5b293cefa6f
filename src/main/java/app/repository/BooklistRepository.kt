package app.repository

import com.telvanix.reader.data.api.BackendClient
import com.telvanix.reader.data.api.BooklistItemBody

/** Adds a book, with what the list shows of it, to a booklist. */
object BooklistRepository {
    suspend fun addBookToBooklist(
        booklistId: String,
        bookSourceId: String,
        sourceName: String?,
        title: String?,
        bookId: String?,
        coverUrl: String?,
        status: String?,
    ): Result<Boolean> = runCatching {
        BackendClient.api.putBooklistItem(
            booklistId,
            BooklistItemBody(bookId.orEmpty(), bookSourceId, sourceName, title, coverUrl, status),
        ).ok
    }
}
