package remote

import app.remote.BackendCalls
import com.telvanix.reader.data.api.BackendClient
import com.telvanix.reader.data.api.PostCreateBody
import app.post.PostDto

/** The reader's calls to the backend: share to 书友圈 and like a comment. */
object ReaderApi {
    suspend fun createPost(text: String, images: List<String>): Result<PostDto> = runCatching {
        BackendClient.api.createPost(PostCreateBody(text, images))
    }

    suspend fun likeComment(commentId: String): Result<Unit> = BackendCalls.likeComment(commentId)
}
