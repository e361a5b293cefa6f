// Written for app.reader.ui2.Defaults (ui2 ReaderContent kind 0, the booklist 删除 button): its label, ButtonContents 9 (删除 in red).
package app.reader.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.ui.content.erased

object Defaults {
    // Guess: type 9, the second 删除 of ButtonContents (type 4 is BooklistStatusContent's).
    val buttonLabel: Function3<*, *, *, *> = label.erased()
}

private val label: @Composable RowScope.() -> Unit = { ButtonContents(9) }
