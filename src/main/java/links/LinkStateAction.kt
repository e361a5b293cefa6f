// Own classes missing from the first commit: links.LinkTarget / LinkStateAction (ActionCallbackLambda kind 3, open a link).
package links

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/** Guess: the state that holds the link last opened. */
typealias LinkTarget = MutableState<String?>

/** Opens [url] in the browser and records it in [target]. */
class LinkStateAction(
    val target: LinkTarget,
    val url: String,
    val context: Context,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        target.value = url
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
