/*
 * Coroutine body that swaps the stored positions of two booklist items by re-adding each one to
 * the same booklist with the other's position. Both view-model calls run in one invokeSuspend step
 * with no suspension.
 */
package app.reader.ui2;

import com.telvanix.reader.data.api.BooklistItemDto;

public final class SwapPositionsCoroutine extends coroutineimpl.SuspendLambda implements functions.Function2 {
    public final BooklistViewModel controller;
    public final String bookId;
    public final BooklistItemDto currentItem;
    /**
     * The item whose position currentItem takes; in return it is given currentItem's position.
     */
    public final BooklistItemDto adjacentItem;

    public SwapPositionsCoroutine(BooklistViewModel booklistViewModel, String str, BooklistItemDto booklistItemDto, BooklistItemDto booklistItemDto2, coroutines.Continuation continuation) {
        super(2, continuation);
        this.controller = booklistViewModel;
        this.bookId = str;
        this.currentItem = booklistItemDto;
        this.adjacentItem = booklistItemDto2;
    }

    @Override
    public final coroutines.Continuation create(Object obj, coroutines.Continuation continuation) {
        BooklistItemDto currentItem = this.currentItem;
        BooklistItemDto adjacentItem = this.adjacentItem;
        return new SwapPositionsCoroutine(controller, bookId, currentItem, adjacentItem, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every invoke runs a new instance from create at once and returns Unit, whatever
        // invokeSuspend yields.
        SwapPositionsCoroutine coroutine = (SwapPositionsCoroutine) create((scopes.CoroutineScope) obj, (coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        intrinsics.CoroutineSingletons coroutineSingletons = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        results.ResultKt.throwOnFailure(obj);
        // Both positions are read from the item objects captured at creation, so with current at 3
        // and adjacent at 4, current is sent with 4 and adjacent with 3. The mask 20 sets bits 2
        // and 4 (4 + 16), counting bookId as bit 0, so the two null arguments take their declared
        // defaults.
        BooklistViewModel.addItemToBooklist$default(controller, bookId, currentItem.getId(), null, new Integer(adjacentItem.getPosition()), null, 20);
        BooklistViewModel.addItemToBooklist$default(controller, bookId, adjacentItem.getId(), null, new Integer(currentItem.getPosition()), null, 20);
        return kotlin.Unit.INSTANCE;
    }
}
