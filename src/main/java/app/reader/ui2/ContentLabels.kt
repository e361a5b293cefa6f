// Own piece for ContentBlocks.buttonContent: the 关闭 button label (a guess from StateSetterAction 14, which clears the state).
package app.reader.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object ContentLabels {
    @JvmField val CLOSE: @Composable RowScope.() -> Unit = { Text("关闭") }
}
