// app.reader.detail.ListEntryItem, written for CharacterLazyContent mode 1 (the first commit has it nowhere).
package app.reader.detail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.reader.ui.theme.ThemeController
import com.telvanix.reader.data.api.CommentItem

/** One entry of the mode-1 list: its author and text (nothing tells of actions on it). */
@Composable
fun ListEntryItem(entry: CommentItem, uiState: State<*>, footerState: State<*>, theme: ThemeController, host: X.t_2,
                  listState: State<*>, sectionState: State<*>) {
    Column(Modifier.padding(horizontal = 16.dp, vertical = 6.dp)) {
        Text(entry.authorName, color = MaterialTheme.colorScheme.onSurfaceVariant)
        Text(entry.content)
    }
}
