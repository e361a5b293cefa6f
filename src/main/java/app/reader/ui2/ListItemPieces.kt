// Own pieces of BooklistListeners (guesses from their arguments): BooklistItemsContent(items, variant, onItemClick), the
// kind-2 items row, draws every item as BookListItemContent of that variant in a horizontally scrolling row; the
// 5-argument BooklistItemContent (kind 4) is one entry: a tap opens it (onClick), a long press hands it and its index
// to onAction, and its check box, ticked while the entry is among the others, toggles it through onSelect.
package app.reader.ui2

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.reader.ui.IndexedItemBlock
import app.reader.ui.ItemBlock

@Suppress("FunctionName", "UNCHECKED_CAST")
fun BooklistItemsContent(items: List<*>, variant: Int, onItemClick: Function1<*, *>) = ItemBlock {
    val item = this
    Row(Modifier.horizontalScroll(rememberScrollState())) {
        items.indices.forEach { BookListItemContent(items, onItemClick as (Any) -> Unit, variant)(item, it) }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Suppress("FunctionName", "UNCHECKED_CAST")
fun BooklistItemContent(items: ArrayList<*>, others: List<*>, onSelect: Function1<*, *>, onClick: Function1<*, *>, onAction: Function2<*, *, *>) =
    IndexedItemBlock { index ->
        val entry = items[index]
        Row(
            Modifier.fillMaxWidth()
                .combinedClickable(onLongClick = { (onAction as (Any?, Any?) -> Any?)(entry, index) }) { (onClick as (Any?) -> Any?)(entry) }
                .padding(horizontal = 16.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(entry.toString(), modifier = Modifier.weight(1f))
            Checkbox(entry in others, onCheckedChange = { (onSelect as (Any?) -> Any?)(entry) })
        }
    }
