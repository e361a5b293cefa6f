/*
 * Sends a like for one post. On success it patches that post's liked flag and count in the view
 * model's list, then passes both to the callback.
 */
package app.reader.post

import app.post.PostRepository
import kotlinx.coroutines.flow.update

class LikePostAction(
    private val postId: String,
    private val viewModel: SquareViewModel,
    private val callback: (Boolean, Int) -> Unit,
) {
    suspend operator fun invoke() {
        val result = PostRepository.likePost(postId)
        if (result.isSuccess) {
            val response = result.getOrThrow()
            viewModel._state.update { state ->
                state.copy(posts = state.posts.map {
                    if (it.id == postId) it.copy(liked = response.liked, likeCount = response.likeCount)
                    else it
                })
            }
            callback(response.liked, response.likeCount)
        }
        // A failure reports false and -1 in place of server values, and the list state stays as it
        // was.
        if (result.isFailure) {
            // 失败时回调
            callback(false, -1)
        }
    }
}
