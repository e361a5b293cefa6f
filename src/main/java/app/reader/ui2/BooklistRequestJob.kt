// Written stand-in: app.reader.ui2.BooklistRequestJob, the block MultiAction kind 1 launches with the booklist view model and a text.
package app.reader.ui2

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.booklist.BooklistApi
import kotlinx.coroutines.CoroutineScope

// Guess: creates a booklist titled [text] (BooklistApi.createTag), then closes the dialog flag [state]; a failure shows its message.
class BooklistRequestJob(
    private val viewModel: BooklistViewModel,
    private val text: String,
    private val state: MutableState<*>,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val r = BooklistApi.createTag(text, null, null)
        r.exceptionOrNull()?.let { Toast.makeText(context, it.message ?: "", Toast.LENGTH_SHORT).show() }
        (state as MutableState<Boolean>).value = false
    }
}
