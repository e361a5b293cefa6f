package app.booklist

import app.remote.ApiException
import com.telvanix.reader.data.api.BackendClient
import com.telvanix.reader.data.api.BooklistBody
import com.telvanix.reader.data.api.BooklistDetail
import com.telvanix.reader.data.api.BooklistItemBody
import com.telvanix.reader.data.api.BooklistListResponse
import com.telvanix.reader.data.api.CollectResponse
import com.telvanix.reader.data.api.HomeResponse
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import r2.d

/** 书单接口（首页精选、书单广场、书单详情与编辑）。每个调用都返回 `Result<T>`。 */
object BooklistApi {
    suspend fun fetchHome(): Result<HomeResponse> = runCatching { BackendClient.api.fetchHome() }

    /** [scope]: "all", "official" or "mine". */
    suspend fun getBooklists(scope: String, page: Int): Result<BooklistListResponse> = runCatching {
        BackendClient.api.getBooklists(scope, page)
    }

    /** getBooklists for a caller passing its continuation (MyBooklistsLoader): the unboxed result, or COROUTINE_SUSPENDED and the boxed Result later. */
    @JvmName("getBooklistsResuming")
    @Suppress("UNCHECKED_CAST")
    fun getBooklists(scope: String, page: Int, continuation: kotlin.coroutines.Continuation<*>): Any? {
        val direct = suspend { getBooklists(scope, page) }.startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<Any?>)
        return if (direct === COROUTINE_SUSPENDED) direct else (direct as r2.n_2).d
    }

    /** A failure carries the server's text (the detail screen shows it, e.g. "书单不存在或已删除"). */
    suspend fun getDetail(booklistId: String): Result<BooklistDetail> = runCatching { BackendClient.api.getBooklist(booklistId) }
        .recoverCatching { throw (it as? ApiException)?.toException() ?: it }

    /** Creates a booklist and returns its id. */
    suspend fun createTag(title: String, description: String?, coverUrl: String?): Result<String> = runCatching {
        BackendClient.api.createBooklist(BooklistBody(title, description, coverUrl)).id
    }

    suspend fun saveBooklist(booklistId: String, title: String, intro: String, tags: String): Result<Boolean> = runCatching {
        BackendClient.api.updateBooklist(booklistId, BooklistBody(title = title, description = intro, tags = tags)).ok
    }

    suspend fun deleteBooklist(booklistId: String): Result<Boolean> = runCatching { BackendClient.api.deleteBooklist(booklistId).ok }

    suspend fun collect(booklistId: String): Result<CollectResponse> = runCatching { BackendClient.api.collectBooklist(booklistId) }

    /** Adds the book [itemId] to the list, or updates its note and position when it is already there. */
    suspend fun addItem(listId: String, itemId: String, itemNote: String?, position: Int?): Result<Boolean> = runCatching {
        BackendClient.api.putBooklistItem(listId, BooklistItemBody(bookId = itemId, note = itemNote, position = position)).ok
    }

    suspend fun removeItem(booklistId: String, bookId: String): Result<Boolean> = runCatching {
        BackendClient.api.removeBooklistItem(booklistId, bookId).ok
    }
}
