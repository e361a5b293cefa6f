// Own class referenced under another name: StateAction(index, state) (ReadingPanelContent) is ResetStateAction, as a click action.
package app.reader.post

import androidx.compose.runtime.MutableState
import app.ui.content.erased

fun StateAction(index: Int, state: MutableState<*>): () -> Unit = ResetStateAction(index, state).erased()
