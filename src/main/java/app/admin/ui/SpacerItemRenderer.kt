package app.admin.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.helpers.BookItemPlaceholder

class SpacerItemRenderer(
	val type: Int
) {

    // Type 0 is used in a lazy grid, the other in a lazy list
    @Composable
    operator fun invoke(scope: Any, index: Int) {
        // Both branches draw the same placeholder with 4dp horizontal padding. Type only tells the
        // call sites apart, and index and scope are unused.
        when (type) {
            0 -> BookItemPlaceholder(Modifier.padding(horizontal = 4.dp))
            else -> BookItemPlaceholder(Modifier.padding(horizontal = 4.dp))
        }
    }

    companion object {
        val spacerItem = SpacerItemRenderer(0)
        val spacerItemAlt = SpacerItemRenderer(1)
    }
}
