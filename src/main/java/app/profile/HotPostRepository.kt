package app.profile

import com.telvanix.reader.data.api.BackendClient
import com.telvanix.reader.data.api.BooklistListResponse
import com.telvanix.reader.data.api.HotPostsResponse
import com.telvanix.reader.data.api.PostListResponse
import com.telvanix.reader.data.api.ReadingStats
import com.telvanix.reader.data.api.ReportBody
import com.telvanix.reader.data.api.UserBookshelfResponse
import com.telvanix.reader.data.api.UserProfile

/** Hot posts, user pages (profile, posts, booklists, bookshelf), reading stats, blocking and reports. */
object HotPostRepository {
    suspend fun getHotPosts(): Result<HotPostsResponse> = runCatching { BackendClient.api.getHotPosts() }

    suspend fun getUserProfile(userId: String): Result<UserProfile> = runCatching { BackendClient.api.getUserProfile(userId) }

    suspend fun getUserPosts(userId: String, page: Int): Result<PostListResponse> = runCatching {
        BackendClient.api.getUserPosts(userId, page)
    }

    suspend fun getUserBooklists(userId: String, page: Int): Result<BooklistListResponse> = runCatching {
        BackendClient.api.getUserBooklists(userId, page)
    }

    suspend fun getUserBookshelf(userId: String): Result<UserBookshelfResponse> = runCatching {
        BackendClient.api.getUserBookshelf(userId)
    }

    /** The signed-in user's reading stats. */
    suspend fun getReadingStats(): Result<ReadingStats> = runCatching { BackendClient.api.getReadingStats() }

    /** Blocks [username], or unblocks when already blocked; true when now blocked. */
    suspend fun blockUser(username: String): Result<Boolean> = runCatching { BackendClient.api.blockUser(username).blocked }

    /** Follows [userId], or unfollows when already following; true when now following. */
    suspend fun followUser(userId: String): Result<Boolean> = runCatching { BackendClient.api.followUser(userId).following }

    suspend fun report(postId: String, reason: String): Result<Unit> = runCatching {
        BackendClient.api.reportPost(postId, ReportBody(reason))
    }.map {}
}
