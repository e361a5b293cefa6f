// Own piece app.bookgrid.showBookProgress (ItemContentLambda kind 1, a bookshelf grid cell), in the explicit-composer form
// its caller uses; the $changed/$default masks are dropped (the two defaulted arguments come as null).
package app.bookgrid

import app.ui.content.drawWith
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * Title (with [badgeIcon] when the book has an update), author, the read progress, the status label and 移出书架
 * ([onMenu]); a tap on the cell runs [onClick], a long press or a tap on the label [onStatus] (the status picker).
 * A guess from the arguments and the shelf's own cell.
 */
fun showBookProgress(
    coverUrl: String?, title: String, author: String?, subtitle: String?, onClick: Function0<*>, onLongClick: Function0<*>?,
    badgeIcon: ImageVector?, onMenu: Function0<*>, progress: Int?, status: String?, onStatus: Function0<*>,
    composer: Composer, changed: Int, changed1: Int, default: Int,
) {
    drawWith(composer) { BookProgressCell(title, author, onClick, badgeIcon, onMenu, progress, status, onStatus) }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun BookProgressCell(
    title: String, author: String?, onClick: Function0<*>, badgeIcon: ImageVector?, onMenu: Function0<*>,
    progress: Int?, status: String?, onStatus: Function0<*>,
) {
    Column(Modifier.fillMaxWidth().combinedClickable(onLongClick = { onStatus() }) { onClick() }.padding(8.dp)) {
        Row {
            Text(title, style = MaterialTheme.typography.titleSmall, modifier = Modifier.weight(1f))
            badgeIcon?.let { Icon(it, contentDescription = "有更新", tint = MaterialTheme.colorScheme.error) }
        }
        author?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
        progress?.let {
            LinearProgressIndicator(progress = { it / 100f }, modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp))
            Text("已读 $it%", style = MaterialTheme.typography.bodySmall)
        }
        status?.let { TextButton(onClick = { onStatus() }) { Text(it) } }
        TextButton(onClick = { onMenu() }) { Text("移出书架") }
    }
}
