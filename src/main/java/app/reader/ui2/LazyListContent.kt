/*
 * Fills a LazyListScope with one of four item layouts chosen by caseIndex, reading its items from
 * itemsState each time it is invoked. Cases 0 to 2 expect itemsState to hold a List, and every
 * other index expects a DetailUiState and lists its characters. Each case passes the same list
 * snapshot to its key, content-type and item-content helpers, so all three index the same items.
 */
package app.reader.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import app.booklist.BranchMapper
import app.booklist.ItemKeySelector
import app.reader.detail.DetailUiState
import app.ui.content.RouteLambdas
import app.ui.list.ItemKeyLambda

internal class LazyListContent(
    private val caseIndex: Int,
    private val itemsState: State<*>,
    private val onItemClick: (Any?) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        if (caseIndex == 0) {
            val items = itemsState.value as List<*>
            scope.items(
                count = items.size,
                key = ItemKeyLambda(RouteLambdas(27), 27, items),
                contentType = ListIndexFunction(0, items),
                itemContent = BookListItemContent(items, onItemClick, 0),
            )
        } else if (caseIndex == 1) {
            val items = itemsState.value as List<*>
            scope.items(
                count = items.size,
                key = BranchMapper(ItemKeySelector(4), 2, items) as (Int) -> Any,
                contentType = ListIndexFunction(5, items),
                itemContent = BookListItemContent(items, onItemClick, 2),
            )
        } else if (caseIndex == 2) {
            val items = itemsState.value as List<*>
            // Case 2 passes no key, so Compose keys these items by their position.
            scope.items(
                count = items.size,
                key = null,
                contentType = ListIndexFunction(12, items),
                itemContent = BookListItemContent(items, onItemClick, 5),
            )
        } else {
            // Every caseIndex other than 0, 1 or 2, negatives included, lands here.
            val items = (itemsState.value as DetailUiState).characters
            scope.items(
                count = items.size,
                key = BranchMapper(ItemKeySelector(25), 9, items) as (Int) -> Any,
                contentType = ListIndexFunction(15, items),
                itemContent = BookListItemContent(items, onItemClick, 6),
            )
        }
    }
}
