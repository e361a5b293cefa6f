// Own piece app.reader.ui2.BooklistSingletons (BooklistCallbacks kind 1): loadingItem, the list's trailing item while more
// booklists load, the app's loading-more row (HomeItemRenderer's loading indicator); actionButtonContent (BooklistStatusContent
// kind 0), the summary action button's label 删除 (ButtonContents 4).
package app.reader.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.admin.ui.HomeItemRenderer
import app.ui.content.erased

object BooklistSingletons {
    val loadingItem: @Composable LazyItemScope.() -> Unit = { HomeItemRenderer.loadingIndicator(Unit) }
    /** A button's RowScope content, as the Function3 (scope, composer, changed) that K.I0_2.h takes. */
    val actionButtonContent: Function3<*, *, *, *> = deleteLabel.erased()
}

private val deleteLabel: @Composable RowScope.() -> Unit = { ButtonContents(4) }
