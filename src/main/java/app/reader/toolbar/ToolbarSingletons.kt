// Own piece missing from the first commit: the back icon of PostDetailSections' top bar (kind 3), drawn in its IconButton.
package app.reader.toolbar

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.ui.content.erased

object ToolbarSingletons {
    private val back: @Composable () -> Unit = { Icon(q0.c_2.w(), contentDescription = "返回") }
    @JvmField val backIcon: Function2<Any?, Any?, Any?> = back.erased()
}
