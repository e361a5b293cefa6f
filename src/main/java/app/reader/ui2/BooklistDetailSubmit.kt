package app.reader.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import com.telvanix.reader.data.api.BooklistDetail
import kotlinx.coroutines.CoroutineScope

/**
 * Sends only the title and description from detail, and reports the outcome through
 * BksWrResultHandler with stateHolder.
 */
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
}
