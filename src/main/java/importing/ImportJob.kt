// Written stand-in: importing.ImportJob, the block MultiAction kind 8 launches (request, context, result state, progress state).
package importing

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sources.ImportRequest

// Guess (nothing describes the import): reads the picked file's text through the context's ContentResolver into [state]
// as a Result, with [progress] true while it reads.
class ImportJob(
    private val request: ImportRequest,
    private val context: Context,
    private val state: MutableState<*>,
    private val progress: MutableState<*>,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        (progress as MutableState<Boolean>).value = true
        val r = withContext(Dispatchers.IO) {
            runCatching { context.contentResolver.openInputStream(request.uri)!!.use { it.readBytes().decodeToString() } }
        }
        (state as MutableState<Any?>).value = r
        progress.value = false
    }
}
