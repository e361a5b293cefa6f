/*
 * Renders one row of a booklist as a card and builds that row's callbacks. The item is read from
 * items by index, but the move limits are checked against detail.items, so both lists must have
 * the same order and length. Each callback is an action object held by remember and keyed on its
 * inputs, so recomposition reuses it until one of those inputs changes. Click and long click go
 * through DispatchAction kinds 0 and 1, moves go through NeighborItemAction with direction 0 or 1,
 * and removal goes through ActionLauncher kind 0.
 */
package app.reader.ui2

import android.content.Context
import com.telvanix.reader.data.api.BooklistDetail
import com.telvanix.reader.data.api.BooklistItemDto
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.reader.ui.ReaderScreens
import kotlinx.coroutines.CoroutineScope

@Composable
fun BooklistItemsContent(
    index: Int,
    items: List<BooklistItemDto>,
    selectable: Boolean,
    detail: BooklistDetail,
    onItemClick: (String) -> Unit,
    scope: CoroutineScope,
    viewModel: BooklistViewModel,
    bookId: String,
    context: Context,
    stateHolder: MutableState<BooklistItemDto?>,
) {
    val item = items[index]
    val canMoveUp = index > 0
    // With three items, index 2 gives 2 < 2, which is false, so the last row gets no move-down;
    // index 0 likewise gets no move-up above.
    val canMoveDown = index < detail.items.size - 1
    val onClick = remember(onItemClick, item) {
        DispatchAction(
            0,
            item,
            onItemClick,
        )
    }
    // Keyed only on item, so a different stateHolder passed for the same item keeps the action
    // built with the first holder.
    val onLongClick = remember(item) {
        DispatchAction(
            1,
            item,
            stateHolder,
        )
    }
    val onMoveUp = remember(detail, index, scope, viewModel, bookId, item) {
        NeighborItemAction(detail, index, scope, viewModel, bookId, item, 0)
    }
    val onMoveDown = remember(detail, index, scope, viewModel, bookId, item) {
        NeighborItemAction(detail, index, scope, viewModel, bookId, item, 1)
    }
    val onRemove = remember(scope, viewModel, bookId, item, context) {
        ActionLauncher(
            scope,
            viewModel,
            bookId,
            item,
            context,
            0,
        )
    }
    ReaderScreens.BooklistItemCard(
        item, selectable, canMoveUp, canMoveDown, onClick, onLongClick, onMoveUp, onMoveDown, onRemove,
    )
}
