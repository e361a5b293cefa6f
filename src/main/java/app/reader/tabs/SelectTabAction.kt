// Own class missing from the first commit: a tab's click (PageListContent 1) selects its index.
package app.reader.tabs

import androidx.compose.runtime.MutableState

class SelectTabAction(private val index: Int, private val selected: MutableState<*>) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (selected as MutableState<Any?>).value = index
    }
}
