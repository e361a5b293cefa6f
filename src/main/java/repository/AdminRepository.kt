/*
 * Fetches one page of the admin book list and returns any thrown failure as a failed Result.
 */
package repository

import com.telvanix.reader.data.api.AdminBookListResponse
import com.telvanix.reader.data.api.BackendClient

/** 管理台书籍列表的分页查询。 */
object AdminRepository {
    suspend fun fetchBooks(query: String?, page: Int): Result<AdminBookListResponse> = runCatching {
        BackendClient.api.adminBooksPage(query, page)
    }
}
