/*
 * Renders one row of a lazy list, with a fixed kind number choosing the item type and owner type:
 * announcements, characters, two kinds of comment rows, plugin manifests, or grouped segment
 * comments. The four-argument invoke forwards to the typed composable invoke. That method casts
 * the element at the index and the owner, builds remembered action objects, and hands them to the
 * matching row composable. The items list and the owner must match kind, because a mismatch throws
 * ClassCastException at the casts.
 */
package app.admin.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.telvanix.reader.data.api.AdminAnnouncementDto
import com.telvanix.reader.data.api.AdminCharacterDto
import com.telvanix.reader.data.api.CommentItem
import com.telvanix.reader.data.api.SegmentCommentItem
import commentcard.CommentItemCard
import commentlist.CommentItemRow
import comments.CommentAdminItemAction
import comments.CommentItemAction
import comments.CommentsAdminViewModel
import comments.CommentsViewModel
import components.CharacterRow
import components.ItemCard
import app.plugin.PluginManifest
import plugins.PluginItemAction
import plugins.PluginListActions
import segment.SegmentCommentAction

/** Lazy list item content; [kind] selects which list the entry at an index belongs to. */
class ListItemContent(
    private val items: List<*>,
    private val owner: Any?,
    private val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    // The compiled form of a composable (scope, index) item block, as ReaderActionCallback hands it to a_2: p3 is the Composer.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? =
        app.ui.content.drawWith(p3 as androidx.compose.runtime.Composer) { this(p1 as LazyItemScope, p2 as Int) }

    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The kind is fixed for each instance, so one instance renders only one list type, and any
        // value outside 0–4 falls to the segment-comment branch.
        when (kind) {
            0 -> {
                val dto = items[index] as AdminAnnouncementDto
                val viewModel = owner as AnnouncementAdminViewModel
                // Keying remember on the view model and item keeps the same action objects across
                // recompositions while both are unchanged. The trailing integer is the only thing
                // that differs between the two actions.
                val onEdit = remember(viewModel, dto) { AnnouncementItemAction(viewModel, dto, 0) }
                val onDelete = remember(viewModel, dto) { AnnouncementItemAction(viewModel, dto, 1) }
                AnnouncementItem(dto, onEdit, onDelete)
            }
            1 -> {
                val dto = items[index] as AdminCharacterDto
                val viewModel = owner as CharacterAdminViewModel
                val onEdit = remember(viewModel, dto) { CharacterItemAction(viewModel, dto, 0) }
                val onDelete = remember(viewModel, dto) { CharacterItemAction(viewModel, dto, 1) }
                CharacterRow(dto, onEdit, onDelete)
            }
            2 -> {
                val item = items[index] as CommentItem
                val viewModel = owner as CommentsViewModel
                val onEdit = remember(viewModel, item) { CommentItemAction(viewModel, item, 0) }
                val onDelete = remember(viewModel, item) { CommentItemAction(viewModel, item, 1) }
                CommentItemRow(item, onEdit, onDelete)
            }
            3 -> {
                val item = items[index] as CommentItem
                val viewModel = owner as CommentsAdminViewModel
                val onEdit = remember(viewModel, item) { CommentAdminItemAction(viewModel, item, 0) }
                val onDelete = remember(viewModel, item) { CommentAdminItemAction(viewModel, item, 1) }
                CommentItemCard(item, onEdit, onDelete)
            }
            4 -> {
                // This branch needs items to be an ArrayList, so any other List implementation
                // throws here.
                val plugin = (items as ArrayList<*>)[index] as PluginManifest
                val name = plugin.name
                // With no keys, remember keeps the shared click handler for the life of this
                // item's composition.
                val onClick = remember { PluginListActions.ON_CLICK }
                @Suppress("UNCHECKED_CAST")
                val onSelect = owner as (PluginManifest) -> Unit
                val onLongClick = remember(onSelect, plugin) { PluginItemAction(onSelect, plugin, 2) }
                // Every plugin row gets the same fixed status label, and null for the slot after
                // it.
                ItemCard(
                    name,
                    plugin.description,
                    plugin.author,
                    plugin.version,
                    "已内置",
                    null,
                    onClick = onClick,
                    onLongClick = onLongClick,
                )
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val entry = items[index] as Map.Entry<Int, List<SegmentCommentItem>>
                val key = entry.key
                val value = entry.value
                // If the group's list is empty, comment is null and quote ends up as an empty
                // string.
                val comment = value.firstOrNull()
                // The quote is quotedText if it is non-null, otherwise content, otherwise empty.
                // For example, null quotedText with content "abc" gives "abc".
                val quote = comment?.quotedText ?: comment?.content.orEmpty()
                @Suppress("UNCHECKED_CAST")
                val onOpen = owner as (Int, String) -> Unit
                // The action is rebuilt only when the callback, key or quote changes.
                val onClick = remember(onOpen, key, quote) { SegmentCommentAction(onOpen, key, quote, 2) }
                Row(
                    modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // At most 22 characters are kept before the quote marks are added, so a
                    // 30-character quote shows its first 22. The ellipsis still applies if that
                    // text is wider than the row.
                    Text(
                        "“" + quote.take(22) + "”",
                        modifier = Modifier.weight(1f),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    // This shows the group size, so three comments give "3 条".
                    Text(
                        "${value.size} 条",
                        color = MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                // A divider follows every entry, the last one included.
                HorizontalDivider()
            }
        }
    }
}
