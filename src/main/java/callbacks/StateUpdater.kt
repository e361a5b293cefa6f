// Own piece callbacks.StateUpdater (ReaderPageContent2's read-only selection field: StateUpdater(10, textFieldValue) as its onValueChange): writes each new value into the state it holds; kind 10 is the only one called.
package callbacks

import androidx.compose.runtime.MutableState

class StateUpdater<T>(val kind: Int, private val state: MutableState<T>) : (T) -> Unit {
    override fun invoke(value: T) {
        state.value = value
    }
}
