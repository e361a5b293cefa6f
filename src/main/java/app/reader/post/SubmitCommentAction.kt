// Own class missing from the first commit: SubmitCommentAction, ui2 LaunchTask kind 2's 发送 of a comment on a post (as CommunityScreen's reply does).
package app.reader.post

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.post.PostRepository
import com.telvanix.reader.data.api.PostDetail
import kotlinx.coroutines.CoroutineScope

/** LaunchTask has set [sending]: posts the text of [text] under [post]; success clears the text and runs [onSent], a toast tells a failure. */
class SubmitCommentAction(
    private val post: PostDetail,
    private val text: MutableState<String>,
    private val onSent: () -> Any?,
    private val sending: MutableState<Boolean>,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") c: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(s: CoroutineScope) {
        PostRepository.postComment(post.id, text.value.trim())
            .onSuccess { sending.value = false; text.value = ""; onSent() }
            .onFailure { sending.value = false; Toast.makeText(context, it.message ?: "发送失败", Toast.LENGTH_SHORT).show() }
    }
}
