// Own pieces of BooklistListeners kind 3 (the book-source list: catalog rows, then the recently chosen sources):
// ItemKeySelector (kind 0 keys a catalog entry by its id; the history and kind 4 entries, whose type nothing tells, by
// their text), SettingsSingletons (the two section titles and the empty-history line; their labels are guesses) and
// HistoryItemContent (one recent entry: a tap chooses it again through onSelect; scope and context are handed but
// this plain form needs neither).
package app.reader.settings

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.reader.source.SourceEntry
import app.reader.ui.IndexedItemBlock
import app.reader.ui.ItemBlock
import app.ui.helpers.SectionHeader
import kotlinx.coroutines.CoroutineScope

class ItemKeySelector(val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = if (kind == 0) (item as SourceEntry).id else item.toString()
}

object SettingsSingletons {
    val headerItem = ItemBlock { SectionHeader("书源") }
    val historyHeaderItem = ItemBlock { SectionHeader("最近使用") }
    val emptyHistoryItem = ItemBlock {
        Text("暂无记录", color = MaterialTheme.colorScheme.onSurfaceVariant, modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp))
    }
}

@Suppress("UNCHECKED_CAST")
class HistoryItemContent(items: List<*>, onSelect: Function1<*, *>, scope: CoroutineScope, context: Context) : IndexedItemBlock({ index ->
    val entry = items[index]
    Text(
        entry.toString(),
        modifier = Modifier.fillMaxWidth().clickable { (onSelect as (Any?) -> Any?)(entry) }.padding(horizontal = 16.dp, vertical = 10.dp),
    )
})
