/*
 * Publishes a post that shares a book list and returns the created post, or the caught failure, as
 * a Result.
 */
package app.post

import com.telvanix.reader.data.api.BackendClient
import com.telvanix.reader.data.api.PostCreateBody
import app.remote.ApiException
import java.io.IOException

class SharePostRequest(
    private val title: String,
    private val description: String?,
    private val bookListId: String,
) {
    suspend operator fun invoke(): Result<PostDto> {
        return try {
            // The text is a fixed prefix plus the title, then a newline and the description only
            // when one is given: for example, title "Sci-Fi" with description "Classics" gives
            // prefix, "Sci-Fi", newline, "Classics".
            Result.success(
                BackendClient.api.createPost(
                    PostCreateBody(
                        "分享书单：$title" + (description?.let { "\n$it" } ?: ""),
                        emptyList(),
                        booklistId = bookListId,
                    )
                )
            )
        } catch (e: ApiException) {
            Result.failure(e.toException())
        } catch (_: IOException) {
            Result.failure(Exception("网络不可达，请检查后端连接"))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
