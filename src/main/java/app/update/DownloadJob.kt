/*
 * Runs one download, setting state to progress 0, then to Ready with the file and version name, or
 * to Failure.
 */
package app.update

import androidx.compose.runtime.MutableState as e0_2
import app.common.StateUpdater
import app.data.ChapterCache
import app.data.ChapterSource
import java.io.File

suspend fun runDownload(
    repository: ChapterSource,
    updateInfo: ChapterCache,
    state: e0_2<ReaderState>,
    urlState: e0_2<String>
) {
    state.value = ProgressState(0)
    val currentState = urlState.value
    val r = repository.download(currentState, updateInfo, StateUpdater(16, state))
    if (r.isSuccess) {
        // The cast throws if the success value is null or not a File.
        val value = r.getOrNull() as File
        state.value = Ready(value, updateInfo.versionName)
    }
    // A failure without a message falls back to a fixed text.
    r.exceptionOrNull()?.let { exception ->
        state.value = Failure(exception.message ?: "\u4e0b\u8f7d\u5931\u8d25")
    }
}
