// Own piece app.reader.ui2.roleItems (SheetContentLambda kind 2, the detail page's 角色 strip): one character item per
// character of the DetailUiState in state; a tap hands the character to onAction (as BookListItemContent variant 6 does).
package app.reader.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import app.reader.detail.DetailUiState
import app.reader.ui.components.showCharacterItem

fun LazyListScope.roleItems(state: MutableState<Any?>, onAction: (Any?) -> Unit) {
    items((state.value as DetailUiState).characters, key = { it.id }) { character ->
        showCharacterItem(character) { onAction(character) }
    }
}
