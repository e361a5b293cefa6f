/*
 * Sends a like for one post through the backend API and returns the updated post, or the caught
 * failure, as a Result instead of throwing.
 */
package app.post

import com.telvanix.reader.data.api.BackendClient
import app.remote.ApiException
import java.io.IOException

class LikePostRequest(private val postId: String) {
    suspend operator fun invoke(): Result<PostDto> {
        return try {
            Result.success(BackendClient.api.likePost(postId))
        } catch (e: ApiException) {
            Result.failure(e.toException())
        } catch (_: IOException) {
            Result.failure(Exception("网络不可达，请检查后端连接"))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
