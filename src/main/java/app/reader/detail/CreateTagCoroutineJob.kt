// Own class missing from the first commit: CreateTagCoroutine, the launchable form of createTagCoroutine that LoginAction mode 1 builds (same arguments).
package app.reader.detail

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class CreateTagCoroutine(
    private val name: String,
    private val posting: MutableState<Boolean>,
    private val newTag: MutableState<String>,
    private val viewModel: BookDetailViewModel,
    private val scope: CoroutineScope,
    private val novelId: String,
    private val context: Context,
    private val dialogVisible: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") c: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(s: CoroutineScope) = createTagCoroutine(name, posting, newTag, viewModel, scope, novelId, context, dialogVisible)
}
