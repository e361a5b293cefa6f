package repository

import com.telvanix.reader.data.api.AdminBookListResponse
import com.telvanix.reader.data.api.BackendClient

/** Admin book pages (the book-admin screen's next page). */
object AdminRepository {
    const val PAGE_SIZE = 50

    suspend fun fetchBooks(q: String?, page: Int): Result<AdminBookListResponse> = runCatching {
        BackendClient.api.adminListBooks(find = q, limit = PAGE_SIZE, page = page)
    }
}
