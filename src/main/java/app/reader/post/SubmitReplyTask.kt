/*
 * Posts a reply with the trimmed text and the image keys under the given post, then either calls
 * onSuccess or clears submitting and shows a toast. It can be run directly or handed as a suspend
 * block to a coroutine builder.
 */
package app.reader.post

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.post.PostRepository

/** Sends the trimmed text and images; on failure clears [submitting] and shows the error message. */
internal class SubmitReplyTask(
    private val postId: String,
    private val imageKeys: List<String>,
    private val contentState: MutableState<String>,
    private val onSuccess: () -> Unit,
    private val context: Context,
    private val submitting: MutableState<Boolean>
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form LoginAction mode 0 launches (a Java Function0 for [onSuccess], a trailing continuation). */
    @Suppress("UNCHECKED_CAST")
    constructor(postId: String, imageKeys: List<String>, contentState: MutableState<String>, onSuccess: () -> Any?, context: Context,
        submitting: MutableState<Boolean>, @Suppress("UNUSED_PARAMETER") c: kotlin.coroutines.Continuation<*>?) :
        this(postId, imageKeys, contentState, onSuccess as () -> Unit, context, submitting)

    /**
     * The scope is ignored; invoking the task just runs it.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        // Trimmed, so leading and trailing whitespace is never sent.
        val text = contentState.value.trim()
        PostRepository.postReply(
            parentId = postId,
            content = text,
            imageKeys = imageKeys,
            imageUrls = null
        ).onSuccess {
            // On success submitting is left as it is; only the failure path resets it.
            onSuccess()
        }.onFailure {
            submitting.value = false
            Toast.makeText(context, it.message ?: "保存失败", Toast.LENGTH_SHORT).show()
        }
    }
}
