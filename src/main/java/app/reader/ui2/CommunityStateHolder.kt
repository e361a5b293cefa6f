package app.reader.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * The booklist's 收藏 job that LoadPageCoroutine launches: collectBooklistAction, whose result goes the way of
 * [onResult] (ResultToastAction 3: its state becomes true on success, a failure toasts in its context).
 */
class CommunityStateHolder(
    private val booklistId: String,
    private val viewModel: BooklistViewModel,
    private val onResult: ResultToastAction,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        collectBooklistAction(booklistId, viewModel, ReaderStateHolder(onResult.context, onResult.state as MutableState<Boolean>))
    }
}
