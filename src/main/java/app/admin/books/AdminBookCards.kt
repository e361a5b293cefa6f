// Written for ListItemComposable kind 0: its admin book card is AdminPanelContent's AdminBookCard (编辑, then 角色).
package app.admin.books

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.admin.ui.AdminBookCard
import com.telvanix.reader.data.api.AdminBookDto

object AdminBookCards {
    /** [onFollow] opens the book's editor; [onUnfollow] hands the book on to its characters. */
    @Composable
    fun showBookCard(book: AdminBookDto, onFollow: () -> Unit, onUnfollow: () -> Unit) = AdminBookCard(book, onFollow, onUnfollow)

    /** An admin book row (app.profile.showAdminBookItem's) with two labelled actions. */
    @Composable
    fun BookRow(book: AdminBookDto, firstLabel: String, onFirst: () -> Unit, secondLabel: String, onSecond: () -> Unit) {
        Card(Modifier.fillMaxWidth()) {
            Row(Modifier.fillMaxWidth().padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text(book.title, fontWeight = FontWeight.SemiBold)
                    Text(listOfNotNull(book.author, "${book.chapterCount} 章", "已隐藏".takeIf { book.hidden }).joinToString(" · "), style = MaterialTheme.typography.bodySmall)
                }
                TextButton(onClick = onFirst) { Text(firstLabel) }
                TextButton(onClick = onSecond) { Text(secondLabel) }
            }
        }
    }
}
