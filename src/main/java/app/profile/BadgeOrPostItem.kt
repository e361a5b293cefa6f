/*
 * Renders one entry of a mixed list as either a badge card or a post card, picked by the kind code
 * given at construction.
 */
package app.profile

import androidx.compose.runtime.Composable
import app.ui.PostCard
import app.widgets.BadgeCard
import com.telvanix.reader.data.api.BadgeDto
import com.telvanix.reader.data.api.PostItem

// Badge or post item within a collection
class BadgeOrPostItem(private val kind: Int, private val items: List<Any>) {
    @Composable
    fun Item(index: Int) {
        when (kind) {
            // Kind 0 casts every entry to BadgeDto and any other kind casts to PostItem, so the
            // list must hold only the matching type or the cast throws.
            0 -> { val item = items[index] as BadgeDto; BadgeCard(item) }
            else -> { val item = items[index] as PostItem; PostCard(item) }
        }
    }
}
