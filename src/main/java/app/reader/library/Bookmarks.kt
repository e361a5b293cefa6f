// The local annotations list's card parts (ReaderScreenBlock kinds 5, 6): an entry is the caller's AnnotationAnchor, removed
// as PluginUninstaller does; the delete icon and the plugin card's 卸载 label.
package app.reader.library

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.note.AnnotationAnchor
import app.note.PluginUninstaller
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

typealias BookmarkEntry = AnnotationAnchor

object LibrarySlots {
    val bookmarkActionIcon: @Composable () -> Unit = { Icon(Icons.Filled.Delete, contentDescription = "删除") }
    val pluginActionContent: @Composable RowScope.() -> Unit = { Text("卸载") }
}

fun removeBookmark(scope: CoroutineScope, context: Context, entry: BookmarkEntry, entries: SnapshotStateList<BookmarkEntry>) {
    scope.launch { PluginUninstaller(context, entry, entries).uninstall() }
}
