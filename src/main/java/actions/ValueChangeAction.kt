// Written for UpdateDialogContent's address field: kind 15 writes the typed text into the state (the only kind built).
package actions

import androidx.compose.runtime.MutableState

class ValueChangeAction(private val kind: Int, private val state: MutableState<Any?>) : (Any?) -> Any? {
    override fun invoke(text: Any?): Any? {
        state.value = text
        return Unit
    }
}
