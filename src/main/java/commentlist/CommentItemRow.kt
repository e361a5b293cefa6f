// Written for ListItemContent kind 2: the detail screen's comment row, ReaderScreens2.showCommentItem (like / report).
package commentlist

import androidx.compose.runtime.Composable
import com.telvanix.reader.data.api.CommentItem

@Composable
fun CommentItemRow(item: CommentItem, onLike: () -> Unit, onReport: () -> Unit) =
    app.reader.ui.ReaderScreens2.showCommentItem(item, onLike, onReport)
