// Written stand-in: reader.SaveNoteJob, the block MultiAction kind 6 launches to save a note's text.
package reader

import android.content.Context
import androidx.compose.runtime.MutableState
import app.reader.NoteViewModel
import app.reader.saveNoteCoroutine
import kotlinx.coroutines.CoroutineScope

// Guess: keeps [text] as a local note the way NoteViewModel.saveNote does (saveNoteCoroutine, no chapter), then drops the
// busy flag that kind 6 raised and calls [onDone].
class SaveNoteJob(
    private val text: String,
    private val context: Context,
    private val onDone: () -> Unit,
    private val busy: Any?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        saveNoteCoroutine(text, null, NoteViewModel())
        (busy as MutableState<Boolean>).value = false
        onDone()
    }
}
