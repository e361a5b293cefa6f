// Own piece app.reader.ui2.BooklistSingletons (BooklistCallbacks kind 1): loadingItem, the list's trailing item while more
// booklists load, the app's loading-more row (HomeItemRenderer's loading indicator).
package app.reader.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.admin.ui.HomeItemRenderer

object BooklistSingletons {
    val loadingItem: @Composable LazyItemScope.() -> Unit = { HomeItemRenderer.loadingIndicator(Unit) }
}
