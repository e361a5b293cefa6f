/*
 * Suspend action that sends a booklist's edited title and description to the view model's update
 * call. With them it passes a result handler built from the context, the shared boolean state and
 * the kind value 4, so all handling of the outcome happens in that handler.
 */
package app.reader.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import com.telvanix.reader.data.api.BooklistDetail
import kotlinx.coroutines.CoroutineScope

class BooklistDetailSubmit(
    private val viewModel: BooklistViewModel,
    private val booklistId: String,
    private val detail: BooklistDetail,
    private val context: Context,
    private val stateHolder: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateBooklist(
            booklistId = booklistId,
            title = detail.title,
            description = detail.description,
            BksWrResultHandler(context, stateHolder, 4),
        )
    }
    // LaunchTask kind 1 builds it with a continuation (null) as its last argument.
    constructor(viewModel: BooklistViewModel, booklistId: String, detail: BooklistDetail, context: Context, stateHolder: MutableState<Boolean>,
                @Suppress("UNUSED_PARAMETER") c: kotlin.coroutines.Continuation<*>?) : this(viewModel, booklistId, detail, context, stateHolder)
}
