/*
 * Coroutine body that NeighborItemAction uses to swap two booklist items' positions: it re-adds
 * each item to the booklist through the view model with the other item's position, finishing in
 * one invokeSuspend step with no suspension. Its steps match SwapPositionsCoroutine, but it is
 * typed against the kotlin.coroutines and kotlinx.coroutines classes.
 */
package app.reader.ui2;

import com.telvanix.reader.data.api.BooklistItemDto;

public final class UpdatePositionsCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final BooklistViewModel controller;
    public final String bookId;
    public final BooklistItemDto currentItem;
    /**
     * The neighbour chosen by NeighborItemAction; its position and currentItem's are exchanged.
     */
    public final BooklistItemDto adjacentItem;

    public UpdatePositionsCoroutine(BooklistViewModel booklistViewModel, String str, BooklistItemDto booklistItemDto, BooklistItemDto booklistItemDto2, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.controller = booklistViewModel;
        this.bookId = str;
        this.currentItem = booklistItemDto;
        this.adjacentItem = booklistItemDto2;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        BooklistItemDto currentItem = this.currentItem;
        BooklistItemDto adjacentItem = this.adjacentItem;
        return new UpdatePositionsCoroutine(controller, bookId, currentItem, adjacentItem, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UpdatePositionsCoroutine coroutine = (UpdatePositionsCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resumption value before either update is sent.
        kotlin.ResultKt.throwOnFailure(obj);
        // Both position values come from the captured items: current at 5 and the item above at 4
        // are sent as 4 and 5 respectively. The mask 20 leaves the third and fifth arguments, the
        // two nulls, at their declared defaults.
        BooklistViewModel.addItemToBooklist$default(controller, bookId, currentItem.getId(), null, new Integer(adjacentItem.getPosition()), null, 20);
        BooklistViewModel.addItemToBooklist$default(controller, bookId, adjacentItem.getId(), null, new Integer(currentItem.getPosition()), null, 20);
        return kotlin.Unit.INSTANCE;
    }
}
