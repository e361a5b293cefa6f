/*
 * Builds lazy list content from a list of untyped items, choosing by id between two sets of key,
 * index and item-content helpers. Both branches pass list.size as the item count and wrap
 * BookListItemContent in a tracked composable lambda.
 */
package app.admin.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import app.booklist.BranchMapper
import app.booklist.ItemKeySelector
import app.note.PlazaItemKeyMapper
import app.reader.ui2.BookListItemContent
import app.reader.ui2.ListIndexFunction
import t.u0

// Adds one item per list entry to a LazyRow (id 0) or a LazyColumn (other ids).
class LazyListContentBuilder(
    private val list: List<Any?>,
    private val content: (Any?) -> Unit,
    private val id: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        // Only id 0 selects the ItemKeySelector branch; every other id, including negative ones,
        // uses the PlazaItemKeyMapper branch, and both use the same composable key.
        when (id) {
            0 -> p1.u0(
                list.size,
                BranchMapper(ItemKeySelector(19), 3, list),
                ListIndexFunction(6, list),
                composableLambdaInstance(
                    -632812321,
                    true,
                    BookListItemContent(list, content, 3)
                )
            )
            else -> p1.u0(
                list.size,
                BranchMapper(PlazaItemKeyMapper(9), 14, list),
                ListIndexFunction(27, list),
                composableLambdaInstance(
                    -632812321,
                    true,
                    BookListItemContent(list, content, 10)
                )
            )
        }
    }
}
