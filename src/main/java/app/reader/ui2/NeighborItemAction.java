/*
 * Callback that swaps a booklist item with the item just above or below it. Mode 0 takes the
 * neighbour at index - 1 and any other mode the one at index + 1. Both branches build an
 * UpdatePositionsCoroutine from the current and neighbour items, which exchanges their positions,
 * and pass it to M2.D_2.s with the captured scope.
 */
package app.reader.ui2;

import com.telvanix.reader.data.api.BooklistDetail;
import com.telvanix.reader.data.api.BooklistItemDto;

public final class NeighborItemAction implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final BooklistDetail detail;
    /**
     * Index of currentItem within detail.getItems(); the chosen side must have an item, or the
     * lookup is out of range.
     */
    public final int index;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final BooklistViewModel controller;
    public final String bookId;
    public final BooklistItemDto currentItem;

    public NeighborItemAction(BooklistDetail booklistDetail, int index, kotlinx.coroutines.CoroutineScope coroutineScope, BooklistViewModel booklistViewModel, String bookId, BooklistItemDto booklistItemDto, int mode) {
        this.mode = mode;
        this.detail = booklistDetail;
        this.index = index;
        this.scope = coroutineScope;
        this.controller = booklistViewModel;
        this.bookId = bookId;
        this.currentItem = booklistItemDto;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                // For example, index 2 picks list slot 1; index 0 has no item above it, and
                // get(-1) throws IndexOutOfBoundsException.
                BooklistItemDto neighbor = (BooklistItemDto) detail.getItems().get(index - 1);
                UpdatePositionsCoroutine coroutine = new UpdatePositionsCoroutine(controller, bookId, currentItem, neighbor, null);
                M2.D_2.s(scope, null, null, coroutine, 3);
                return unit;
            }
            default: {
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                // For the last item, index + 1 equals the list size, so there is no neighbour
                // below and the lookup is out of range.
                BooklistItemDto neighbor = (BooklistItemDto) detail.getItems().get(index + 1);
                UpdatePositionsCoroutine coroutine = new UpdatePositionsCoroutine(controller, bookId, currentItem, neighbor, null);
                M2.D_2.s(scope, null, null, coroutine, 3);
                return unit;
            }
        }
    }
}
