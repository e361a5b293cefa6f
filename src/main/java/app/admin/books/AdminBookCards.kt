// Written for ListItemComposable kind 0: its admin book card is AdminPanelContent's AdminBookCard (编辑, then 角色).
package app.admin.books

import androidx.compose.runtime.Composable
import app.admin.ui.AdminBookCard
import com.telvanix.reader.data.api.AdminBookDto

object AdminBookCards {
    /** [onFollow] opens the book's editor; [onUnfollow] hands the book on to its characters. */
    @Composable
    fun showBookCard(book: AdminBookDto, onFollow: () -> Unit, onUnfollow: () -> Unit) = AdminBookCard(book, onFollow, onUnfollow)
}
