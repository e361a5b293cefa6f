/*
 * Removes one book from a booklist. On success it asks the view model to reload the detail so the
 * list shows the removal; on failure it shows a toast with the error or a default message.
 */
package app.reader.ui2

import android.widget.Toast
import app.booklist.BooklistApi
import kotlinx.coroutines.CoroutineScope

class RemoveItemAction(
    val booklistId: String,
    val bookId: String,
    val host: ItemListHost,
    val viewModel: BooklistViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = BooklistApi.removeItem(booklistId, bookId)
        val context = host.context
        result.fold(
            onSuccess = {
                viewModel.loadDetail(booklistId)
            },
            onFailure = { e ->
                Toast.makeText(context, e.message ?: "删除失败", Toast.LENGTH_SHORT).show()
            },
        )
    }
}
