// The reader toolbar overlay's labels (ReaderScreenBlock kind 9): 设置 and 退出.
package app.reader.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object ReaderToolbarSlots {
    val settingsButtonContent: @Composable RowScope.() -> Unit = { Text("设置") }
    val exitButtonContent: @Composable RowScope.() -> Unit = { Text("退出") }
}
