// Own class missing from the first commit: LoadPostDetailAction (ActionCallbackLambda kind 2), loads one post's detail.
package app.reader.post

import androidx.compose.runtime.MutableState
import app.post.PostRepository
import kotlinx.coroutines.CoroutineScope

/** The caller has set [loading]; fetches post [postId] into [detail] (left as it is on failure), then clears [loading]. */
class LoadPostDetailAction(
    val detail: MutableState<*>,
    val loading: MutableState<Any?>,
    val postId: String,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        PostRepository.getPost(postId).onSuccess { (detail as MutableState<Any?>).value = it }
        loading.value = false
    }
}
