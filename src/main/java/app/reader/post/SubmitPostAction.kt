// Own class missing from the first commit: SubmitPostAction, ui2 LaunchTask kind 3's 发布 (the job PostListParts' submitPost runs by hand).
package app.reader.post

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.post.PostRepository
import kotlinx.coroutines.CoroutineScope

/** LaunchTask has set [submitting]: sends the text of [text] with the image links [urls]; [onPublish] follows success, a toast tells a failure. */
class SubmitPostAction(
    private val urls: List<String>,
    private val text: MutableState<String>,
    private val onPublish: () -> Any?,
    private val context: Context,
    private val submitting: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") c: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(s: CoroutineScope) {
        PostRepository.createPost(text.value.trim(), urls)
            .onSuccess { submitting.value = false; onPublish() }
            .onFailure { submitting.value = false; Toast.makeText(context, it.message ?: "发布失败", Toast.LENGTH_SHORT).show() }
    }
}
