package remote

import app.remote.ApiException
import app.remote.BackendCalls
import com.telvanix.reader.data.api.BackendClient
import com.telvanix.reader.data.api.PostCreateBody
import app.post.PostDto

/** The reader's calls to the backend: share to 书友圈 and like a comment. */
object ReaderApi {
    /** A refused post fails with the server's text (a guest gets the sign-in message), as the other post calls do. */
    suspend fun createPost(text: String, images: List<String>): Result<PostDto> = runCatching {
        BackendClient.api.createPost(PostCreateBody(text, images))
    }.recoverCatching { throw (it as? ApiException)?.toException() ?: it }

    suspend fun likeComment(commentId: String): Result<Unit> = BackendCalls.likeComment(commentId)
}
