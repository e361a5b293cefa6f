// Written for ListItemContent kind 3: the character page's comment card, UiHelpers.CommentItemCard (like / report).
package commentcard

import androidx.compose.runtime.Composable
import com.telvanix.reader.data.api.CommentItem

@Composable
fun CommentItemCard(item: CommentItem, onLike: () -> Unit, onReport: () -> Unit) =
    app.ui.helpers.UiHelpers.CommentItemCard(item, onLike, onReport)
