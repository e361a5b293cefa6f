// ReaderScreens2.showBookEntry (with a RowScope slot) and showBooklistSummary as ItemContentLambda calls them: with an
// explicit composer from a non-composable invoke; each runs its composable body as a lambda on that composer ($changed dropped).
package app.reader.ui

import app.ui.content.drawWith
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.IconButton
import app.reader.ui2.BookComposableActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.content.erased
import com.telvanix.reader.data.api.BooklistSummary

/** The entry, then [actions] (a RowScope slot: scope, composer, changed) in a row under it (a guess). */
internal fun bookEntryWithActions(
    name: String, text: String, likes: Int, tag: String?, isReply: Boolean, onLike: Function0<*>, onReport: Function0<*>,
    actions: Function3<*, *, *, *>, composer: Composer,
) {
    drawWith(composer) {
        ReaderScreens2.showBookEntry(name, text, likes, tag, isReply, { onLike() }, { onReport() }) {
            Row { (actions as Any).erased<@Composable RowScope.() -> Unit>()(this) }
        }
    }
}

/**
 * A booklist of the booklists plaza: title and count, a tap runs [onOpen]; its owner also gets 编辑书单 ([onFirst], which
 * keeps the id for the editor) and 删除书单 ([onSecond], which keeps the summary for the delete confirmation).
 */
internal fun booklistSummaryCard(
    summary: BooklistSummary, isOwner: Boolean, onOpen: Function0<*>, onFirst: Function0<*>, onSecond: Function0<*>, composer: Composer,
) {
    drawWith(composer) {
        Column(Modifier.fillMaxWidth().clickable { onOpen() }.padding(12.dp)) {
            Text(summary.title, style = MaterialTheme.typography.titleMedium)
            Text("${summary.itemCount} 本", style = MaterialTheme.typography.bodySmall)
            if (isOwner) Row {
                IconButton(onClick = { onFirst() }, content = BookComposableActions.editListButtonIcon.erased())
                IconButton(onClick = { onSecond() }, content = BookComposableActions.deleteListButtonIcon.erased())
            }
        }
    }
}
