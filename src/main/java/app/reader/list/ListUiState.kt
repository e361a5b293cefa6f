// app.reader.list.ListUiState and ListFooter, written for CharacterLazyContent mode 1 (the first commit has them nowhere).
package app.reader.list

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.reader.ui.theme.ThemeController
import com.telvanix.reader.data.api.CommentItem

/** The entry list's state: only [entries] is read (guess: comments, like mode 0's entries, keyed by id). */
data class ListUiState(val entries: List<CommentItem> = emptyList())

/** The list's last item; nothing tells what it shows beyond closing the list, so it is the bottom space. */
@Composable
fun ListFooter(sectionState: State<*>, theme: ThemeController) {
    Spacer(Modifier.height(24.dp))
}
