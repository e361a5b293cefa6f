package app.repository

import app.remote.ApiException
import com.telvanix.reader.data.api.BackendClient
import com.telvanix.reader.data.api.BooklistItemBody

/** Adds a book found by search to a booklist, with the book's title, cover and status. */
object BooklistRepository {
    suspend fun addBookToBooklist(
        booklistId: String,
        source: String,
        sourceName: String,
        title: String?,
        slug: String?,
        coverImage: String?,
        status: String?,
    ): Result<Boolean> = try {
        val body = BooklistItemBody(slug.orEmpty(), source = source, title = title, coverUrl = coverImage, status = status)
        Result.success(BackendClient.api.addBooklistItem(booklistId, body).ok)
    } catch (e: ApiException) {
        Result.failure(e.toException())
    } catch (e: Exception) {
        Result.failure(e)
    }
}
