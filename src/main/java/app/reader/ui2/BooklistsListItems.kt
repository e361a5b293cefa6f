// Own piece missing from the first commit: BooklistListContent(state, onOpen, listState, dialogState), the booklists list of ComposeSectionLambda kind 0.
package app.reader.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * One card per booklist of [state] (a BooklistUiState): a click hands the summary to [onOpen]; on my own lists
 * 编辑 / 删除 put it in [listState] / [dialogState] (guess, as BooklistsPlazaScreen's edit and delete states).
 */
fun BooklistListContent(
    state: MutableState<*>,
    onOpen: (Any?) -> Any?,
    listState: MutableState<*>,
    dialogState: MutableState<*>,
): LazyListScope.() -> Unit = {
    val s = state.value as BooklistUiState
    items(s.booklists, key = { it.id }) { summary ->
        Card(Modifier.fillMaxWidth().clickable { onOpen(summary) }) {
            Column(Modifier.padding(12.dp)) {
                Text(summary.title, style = MaterialTheme.typography.titleMedium)
                Text("${summary.itemCount} 本", style = MaterialTheme.typography.bodySmall)
                if (s.userId != null && summary.owner?.id == s.userId) {
                    @Suppress("UNCHECKED_CAST")
                    Row {
                        TextButton(onClick = { (listState as MutableState<Any?>).value = summary }) { Text("编辑") }
                        TextButton(onClick = { (dialogState as MutableState<Any?>).value = summary }) { Text("删除") }
                    }
                }
            }
        }
    }
}
