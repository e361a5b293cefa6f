// Own pieces missing from the first commit: PageListContent's dialog button (ScopedAction) and its label.
package app.reader.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

object DialogComposables {
    /** 取消 (guess: the one plain button beside the quote and field). */
    val buttonContent: @Composable RowScope.() -> Unit = { Text("取消") }
}

/** Kind 1: closes what [state] shows by setting it to false (guess, with buttonContent's 取消); [scope] runs nothing here. */
class ScopedAction(private val scope: CoroutineScope, private val state: MutableState<*>, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Any?>).value = false
    }
}
