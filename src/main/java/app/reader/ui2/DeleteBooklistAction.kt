/*
 * Deletes a booklist through BooklistApi when run as a suspend function of a coroutine scope. On
 * success it casts the host's onDeleted to a no-argument function and calls it; on failure it
 * shows a short toast with the error message or a default text.
 */
package app.reader.ui2

import android.content.Context
import android.widget.Toast
import app.booklist.BooklistApi
import app.reader.booklist.BooklistMenuHost
import kotlinx.coroutines.CoroutineScope

class DeleteBooklistAction(
    val booklistId: String,
    val host: BooklistMenuHost,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = BooklistApi.deleteBooklist(booklistId)
        val context = host.context as Context
        result.fold(
            onSuccess = {
                @Suppress("UNCHECKED_CAST")
                (host.onDeleted as () -> Unit)()
            },
            onFailure = { e ->
                Toast.makeText(context, e.message ?: "删除失败", Toast.LENGTH_SHORT).show()
            },
        )
    }
}
