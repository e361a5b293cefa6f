// The reader's chapter drawer list (ReaderScreenBlock kind 8): the book's title, then the chapters, the current one marked.
package app.reader.chapters

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.reader.ChapterInfo

@Composable
fun ChapterList(title: String, items: List<ChapterInfo>, currentChapter: String, onSelect: (String) -> Unit) {
    Column {
        Text(title, style = MaterialTheme.typography.titleLarge, modifier = Modifier.padding(16.dp))
        LazyColumn {
            items(items, key = { it.id }) { chapter ->
                Text(
                    chapter.title,
                    color = if (chapter.id == currentChapter) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
                    modifier = Modifier.fillMaxWidth().clickable { onSelect(chapter.id) }.padding(horizontal = 16.dp, vertical = 12.dp),
                )
            }
        }
    }
}
