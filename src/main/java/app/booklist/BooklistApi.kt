package app.booklist

import app.remote.ApiException
import com.telvanix.reader.data.api.BackendClient
import com.telvanix.reader.data.api.BooklistCollectResponse
import com.telvanix.reader.data.api.BooklistCreateBody
import com.telvanix.reader.data.api.BooklistDetail
import com.telvanix.reader.data.api.BooklistItemBody
import com.telvanix.reader.data.api.BooklistListResponse
import com.telvanix.reader.data.api.BooklistPatchBody
import com.telvanix.reader.data.api.HomeResponse

/**
 * The booklist calls of the backend (one object for the `app.booklist`, `remote`, `data` and `api`
 * callers). Every call returns `Result<T>`; a non-2xx answer fails with the server's message.
 */
object BooklistApi {
    private suspend fun <T> call(block: suspend () -> T): Result<T> = try {
        Result.success(block())
    } catch (e: ApiException) {
        Result.failure(e.toException())
    } catch (e: Exception) {
        Result.failure(e)
    }

    /** Home's featured booklists. */
    suspend fun fetchHome(): Result<HomeResponse> = call { BackendClient.api.fetchHome() }

    /** [scope] is "all", "official" or "mine". */
    suspend fun getBooklists(scope: String, page: Int): Result<BooklistListResponse> =
        call { BackendClient.api.getBooklists(scope, page) }

    suspend fun fetchBooklists(scope: String, page: Int): Result<BooklistListResponse> = getBooklists(scope, page)

    suspend fun getDetail(booklistId: String): Result<BooklistDetail> =
        call { BackendClient.api.getBooklist(booklistId) }

    /** Creates a booklist and gives its id. */
    suspend fun createTag(title: String, coverSeriesId: String?, coverCharacterId: String?): Result<String> =
        call { BackendClient.api.createBooklist(BooklistCreateBody(title, null, coverSeriesId, coverCharacterId)).id }

    suspend fun saveBooklist(booklistId: String, title: String, intro: String, tags: String): Result<Boolean> =
        call { BackendClient.api.patchBooklist(booklistId, BooklistPatchBody(title, intro, tags)).ok }

    suspend fun deleteBooklist(booklistId: String): Result<Boolean> =
        call { BackendClient.api.deleteBooklist(booklistId).ok }

    suspend fun collect(booklistId: String): Result<BooklistCollectResponse> =
        call { BackendClient.api.collectBooklist(booklistId) }

    /** Adds [itemId] to the list, or sets its note/position when it is there already. */
    suspend fun addItem(listId: String, itemId: String, itemNote: String?, position: Int?): Result<Boolean> =
        call { BackendClient.api.addBooklistItem(listId, BooklistItemBody(itemId, itemNote, position)).ok }

    suspend fun removeItem(booklistId: String, bookId: String): Result<Boolean> =
        call { BackendClient.api.removeBooklistItem(booklistId, bookId).ok }
}
