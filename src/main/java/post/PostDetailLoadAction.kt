// Own class missing from the first commit: PostDetailLoadAction (ActionCallbackLambda's default kind); nothing but its name and three states describe it.
package post

import androidx.compose.runtime.MutableState
import app.reader.post.LoadPostDetailAction
import kotlinx.coroutines.CoroutineScope

/** Guess: [loading], the post id in [postId], and [detail] to fill: sets loading, then loads as LoadPostDetailAction. */
class PostDetailLoadAction(
    val loading: MutableState<*>,
    val postId: MutableState<*>,
    val detail: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val loadingState = loading as MutableState<Any?>
        loadingState.value = true
        LoadPostDetailAction(detail, loadingState, postId.value as String, null)(scope)
    }
}
