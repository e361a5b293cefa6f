// Written stand-in: app.profile.LinkLambda, the block MultiAction kind 5 launches with a url and the user screen's LinkState.
package app.profile

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

// Guess (its name and the url it gets): opens [url] in the browser; a failure shows its message. The state and view model
// are handed along but nothing of them is needed.
class LinkLambda(
    private val state: MutableState<*>,
    private val context: Context,
    private val url: String,
    private val linkState: LinkState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
            .exceptionOrNull()?.let { Toast.makeText(context, it.message ?: "", Toast.LENGTH_SHORT).show() }
    }
}
