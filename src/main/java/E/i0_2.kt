// Maps E.i0_2 (foundation.text.selection SelectionContainer holder; c = SelectionContainer(modifier, content)).
package E

import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object i0_2 {
    @Composable
    fun c(modifier: Modifier?, content: @Composable () -> Unit) = SelectionContainer(modifier ?: Modifier, content)
}
