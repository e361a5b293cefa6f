/*
 * Coroutine body that starts a community-data job for one book: when run, it builds a
 * ResultToastAction over the given state and context, then launches a CommunityStateHolder with
 * the book id, view model and that action. It never suspends and does not wait for the launched
 * job, so it finishes in a single invokeSuspend step.
 */
package app.reader.ui2;

import android.content.Context;

public final class LoadPageCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final BooklistViewModel controller;
    public final String bookId;
    public final androidx.compose.runtime.MutableState state;
    public final Context context;

    public LoadPageCoroutine(BooklistViewModel booklistViewModel, String str, androidx.compose.runtime.MutableState mutableState, Context context, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.controller = booklistViewModel;
        this.bookId = str;
        this.state = mutableState;
        this.context = context;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        androidx.compose.runtime.MutableState mutableState = this.state;
        Context context = this.context;
        return new LoadPageCoroutine(controller, bookId, mutableState, context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every invoke runs a new instance to completion at once; whatever invokeSuspend returns
        // is dropped and Unit is returned.
        LoadPageCoroutine coroutine = (LoadPageCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failed Result, before any work starts.
        kotlin.ResultKt.throwOnFailure(obj);
        // The action is created before the launch, so the launched job receives it already bound
        // to this state and context.
        ResultToastAction resultToastAction = new ResultToastAction(state, context, 3);
        BooklistViewModel controller = this.controller;
        String bookId = this.bookId;
        // The job gets androidx.lifecycle.O_2.i(controller) as its scope argument rather than the
        // scope running this coroutine, and its Job is neither kept nor awaited.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.O_2.i(controller), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CommunityStateHolder(bookId, controller, resultToastAction));
        return kotlin.Unit.INSTANCE;
    }
}
