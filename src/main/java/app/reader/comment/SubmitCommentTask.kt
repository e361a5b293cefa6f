// Own piece app.reader.comment.SubmitCommentTask (BooklistCallbacks' other kinds): posts the text as a comment under the
// post with the given id (PostRepository.postComment, the app's one comment call that takes an id and a text; a guess)
// and toasts a failure as the post detail's 发送 does. The fourth argument is the compiled lambda's unused continuation slot.
package app.reader.comment

import android.content.Context
import android.widget.Toast
import app.post.PostRepository
import kotlinx.coroutines.CoroutineScope

class SubmitCommentTask(
    private val postId: String,
    private val text: String,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PostRepository.postComment(postId, text.trim())
            .onFailure { Toast.makeText(context, it.message ?: "发送失败", Toast.LENGTH_SHORT).show() }
    }
}
