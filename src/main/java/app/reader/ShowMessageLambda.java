/*
 * A coroutine body that shows the toast of the SegmentCommentListUiState in stateHolder as a short
 * Toast. It then replaces commentState on the ReaderCommentViewModel with a copy of its current
 * value. A null toast leaves everything unchanged. create and invoke build a new instance from the
 * same state, context and view model before each run.
 */
package app.reader;

import android.content.Context;
import android.widget.Toast;

public final class ShowMessageLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context context;
    public final androidx.compose.runtime.MutableState stateHolder;
    public final ReaderCommentViewModel owner;

    public ShowMessageLambda(androidx.compose.runtime.MutableState stateHolder, Context context, ReaderCommentViewModel vm, kotlin.coroutines.Continuation cont) {
        super(2, cont);
        this.stateHolder = stateHolder;
        this.context = context;
        this.owner = vm;
    }

    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation cont) {
        ReaderCommentViewModel vm = this.owner;
        ShowMessageLambda ctx = new ShowMessageLambda(this.stateHolder, this.context, vm, cont);
        return ctx;
    }

    public final Object invoke(Object scope, Object cont) {
        return ((ShowMessageLambda) create(scope, (kotlin.coroutines.Continuation) cont)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        Object check = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here, before any Toast is shown.
        kotlin.ResultKt.throwOnFailure(obj);

        String message = ((SegmentCommentListUiState) this.stateHolder.getValue()).toast;
        if (message != null) {
            Context ctx = this.context;
            Toast.makeText(ctx, message, 0).show();

            ReaderCommentViewModel vm = this.owner;
            kotlinx.coroutines.flow.MutableStateFlow state = vm.commentState;
            // compareAndSet is checked against the value read in the same pass, so the loop
            // retries whenever commentState changed in between and concurrent writes are kept. The
            // copy starts from commentState, not from stateHolder.
            while (true) {
                Object old = state.getValue();
                SegmentCommentListUiState current = (SegmentCommentListUiState) old;

                SegmentCommentListUiState copy = SegmentCommentListUiState.copy(current, false, null, null, null, false, null, null, 63);
                if (state.compareAndSet(old, copy)) {
                    break;
                }
            }
        }

        return kotlin.Unit.INSTANCE;
    }
}
