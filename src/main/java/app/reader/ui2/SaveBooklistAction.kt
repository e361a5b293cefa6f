/*
 * Saves a booklist's title, intro and tags through BooklistApi. On success it sets the host's flag
 * to false and reloads the detail through the view model; on failure the flag stays as it was and
 * a toast shows the error.
 */
package app.reader.ui2

import android.widget.Toast
import app.booklist.BooklistApi
import kotlinx.coroutines.CoroutineScope

class SaveBooklistAction(
    val booklistId: String,
    val title: String,
    val intro: String,
    val tags: String,
    val host: ReaderStateHolder,
    val viewModel: BooklistViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = BooklistApi.saveBooklist(booklistId, title, intro, tags)
        val context = host.context
        result.fold(
            onSuccess = {
                host.flag.value = false
                viewModel.loadDetail(booklistId)
            },
            onFailure = { e ->
                Toast.makeText(context, e.message ?: "保存失败", Toast.LENGTH_SHORT).show()
            },
        )
    }
}
