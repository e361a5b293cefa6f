// Written stand-in: reader.TextSelectionState, the text selection MultiAction kind 7 acts on (onAction, then hide()).
package reader

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

// Guess: a shown selection with the action of its menu (kind 7 runs it to copy the text); hide() closes it.
class TextSelectionState {
    var onAction: (() -> Unit)? = null
    var visible by mutableStateOf(false)
    fun hide() {
        visible = false
    }
}
