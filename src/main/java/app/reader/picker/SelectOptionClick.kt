// Own piece app.reader.picker.SelectOptionClick (BooklistStatusContent's radio option rows): selects the row's index in the
// shared state. The scope and the reader preferences are handed too, but nothing tells which setting the index is kept
// under, so only the visible selection changes (a guess).
package app.reader.picker

import androidx.compose.runtime.MutableState
import app.reader.prefs.ReaderPreferences
import kotlinx.coroutines.CoroutineScope

class SelectOptionClick(
    private val index: Int,
    private val selected: MutableState<*>,
    private val scope: CoroutineScope,
    private val preferences: ReaderPreferences,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (selected as MutableState<Any?>).value = index
    }
}
