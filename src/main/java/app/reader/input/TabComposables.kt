// Own slots missing from the first commit: PageListContent's first-tab icon and its text field's writer.
package app.reader.input

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

object TabComposables {
    /** The first tab's icon (guess: a home mark; nothing names it). */
    val firstTabIcon: @Composable () -> Unit = { Icon(Icons.Filled.Home, contentDescription = null) }
}

/** A text field's change: kind 7 writes the new text into [state]. */
class TextUpdate(private val kind: Int, private val state: MutableState<*>) : (String) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(text: String) {
        (state as MutableState<Any?>).value = text
    }
}
