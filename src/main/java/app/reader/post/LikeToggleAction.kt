// Written stand-in: app.reader.post.LikeToggleAction, the block MultiAction kind 3 launches for a post's like button.
package app.reader.post

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.post.PostRepository
import com.telvanix.reader.data.api.PostDetail
import kotlinx.coroutines.CoroutineScope

// Guess: likes the post through PostRepository.likePost and writes the answer's liked / likeCount into [state]
// (the shown PostDetail); a failure shows its message. The view model is handed along but nothing of it is needed.
class LikeToggleAction(
    private val post: PostDetail,
    private val viewModel: SquareViewModel,
    private val state: MutableState<*>,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val r = PostRepository.likePost(post.id)
        r.getOrNull()?.let { (state as MutableState<Any?>).value = post.copy(liked = it.liked, likeCount = it.likeCount) }
        r.exceptionOrNull()?.let { Toast.makeText(context, it.message ?: "", Toast.LENGTH_SHORT).show() }
    }
}
