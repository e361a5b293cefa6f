// Own pieces: button labels for ContentBlocks.buttonContent (关闭) and DynamicComposeSingletons.textButtonContent (确定), guesses from the actions beside them.
package app.reader.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object ContentLabels {
    @JvmField val CLOSE: @Composable RowScope.() -> Unit = { Text("关闭") }
    /** DynamicComposeSingletons.textButtonContent: 确定 (a guess: the button confirms, then runs the callback). */
    @JvmField val CONFIRM: @Composable RowScope.() -> Unit = { Text("确定") }
}
