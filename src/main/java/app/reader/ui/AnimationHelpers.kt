// Written for ListItemComposable (kinds 1 and 3) and app.profile.showSegmentComment: a plugin row and a book 段评 row.
package app.reader.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telvanix.reader.data.api.BookSegmentCommentItem

object AnimationHelpers {
    /** A plugin: icon, name, version and author, its status; a tap runs [onToggle]; a switch only when [isActive] is given. */
    @Composable
    fun showPluginItem(icon: String, name: String, version: Int, author: String, statusText: String, isActive: Boolean?,
                       onSwitchChange: () -> Unit, onToggle: () -> Unit) {
        Row(Modifier.fillMaxWidth().clickable(onClick = onToggle).padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(icon, style = MaterialTheme.typography.titleLarge)
            Column(Modifier.weight(1f)) {
                Text(name, style = MaterialTheme.typography.bodyLarge)
                Text("v$version · $author", style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.outline)
            }
            Text(statusText, color = MaterialTheme.colorScheme.outline)
            if (isActive != null) Switch(checked = isActive, onCheckedChange = { onSwitchChange() })
        }
    }

    /** A book segment comment: its chapter, quote and text; a tap opens it. */
    @Composable
    fun showSegmentComment(item: BookSegmentCommentItem, chapterName: String, onOpenChapter: () -> Unit) {
        Column(Modifier.fillMaxWidth().clickable(onClick = onOpenChapter).padding(vertical = 8.dp)) {
            Text(chapterName, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            item.quotedText?.let { Text("“$it”", style = MaterialTheme.typography.bodySmall) }
            Text(item.content, style = MaterialTheme.typography.bodyMedium)
        }
    }
}
