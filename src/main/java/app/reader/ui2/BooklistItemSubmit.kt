/*
 * Suspend action that removes one item from a booklist through the view model, using the item's
 * id, and passes a handler built from the context for the delete call to use.
 */
package app.reader.ui2

import android.content.Context
import com.telvanix.reader.data.api.BooklistItemDto
import kotlinx.coroutines.CoroutineScope

class BooklistItemSubmit(
    private val viewModel: BooklistViewModel,
    private val booklistId: String,
    private val item: BooklistItemDto,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.removeBookFromBooklist(
            booklistId = booklistId,
            itemId = item.id,
            ShowDeleteErrorHandler(context),
        )
    }
}
