/*
 * A coroutine body that shows the toast message of the ChapterCommentUiState in stateHolder. It
 * then replaces the NoteViewModel's contentState with a ChapterCommentUiState.copy of its current
 * value. If getToast returns null, nothing is shown or written. create builds a new instance from
 * the same state holder, context and view model for each run.
 */
package app.reader;

import android.content.Context;
import android.widget.Toast;

public final class ShowErrorLambda extends x2.i_2 implements kotlin.jvm.functions.Function2 {
    public final Context context;
    public final androidx.compose.runtime.MutableState stateHolder;
    public final NoteViewModel owner;

    public ShowErrorLambda(androidx.compose.runtime.MutableState stateHolder, Context context, NoteViewModel vm, kotlin.coroutines.Continuation cont) {
        super(2, cont);
        this.stateHolder = stateHolder;
        this.context = context;
        this.owner = vm;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation cont) {
        NoteViewModel vm = this.owner;
        kotlin.coroutines.Continuation ctx = new ShowErrorLambda(this.stateHolder, this.context, vm, cont);
        return ctx;
    }

    @Override
    public final Object invoke(Object scope, Object cont) {
        return ((ShowErrorLambda) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) cont)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object marker = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Y2.a_2.z0(obj);
        // The message is read from stateHolder, but the copy written below starts from
        // contentState's value.
        String errorMessage = ((ChapterCommentUiState) this.stateHolder.getValue()).getToast();
        if (errorMessage != null) {
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.context, errorMessage, 0).show();
            NoteViewModel vm = this.owner;

            P2.U_2 state = vm.contentState;
            // Each pass rereads contentState, builds a copy and calls state.i with the value read
            // in that pass. The loop repeats until state.i returns true.
            while (true) {
                Object prev = state.getValue();
                ChapterCommentUiState current = (ChapterCommentUiState) prev;

                ChapterCommentUiState copy = ChapterCommentUiState.copy(current, false, null, 0, null, 15);
                if (state.i(prev, copy)) {
                    break;
                }
            }
        }

        return kotlin.Unit.INSTANCE;
    }
}
