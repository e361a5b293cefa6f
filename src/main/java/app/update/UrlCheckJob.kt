/*
 * Resets state, reports the URL through the callback, then checks it and sets Available, NoUpdate
 * or Failure.
 */
package app.update

import androidx.compose.runtime.MutableState as e0_2
import app.data.ChapterSource

suspend fun runUrlCheck(
    onUrlChanged: (String) -> Unit,
    repository: ChapterSource,
    state: e0_2<ReaderState>,
    urlState: e0_2<String>,
) {
    state.value = InitialState
    onUrlChanged(urlState.value)
    // urlState is read after the callback, so any change the callback makes to it is the value
    // that gets checked.
    val currentState = urlState.value
    val r = repository.checkUrl(currentState)
    if (r.isSuccess) {
        val value = r.getOrNull()
        state.value = if (value != null) Available(value) else NoUpdate
    }
    r.exceptionOrNull()?.let { exception ->
        state.value = Failure(exception.message ?: "\u65e0\u6cd5\u8fde\u63a5\u66f4\u65b0\u670d\u52a1\u5668")
    }
}
