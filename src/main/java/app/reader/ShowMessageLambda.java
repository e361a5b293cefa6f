package app.reader;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows the pending toast of the observed SegmentCommentListUiState, then rewrites
 * ReaderCommentViewModel.commentState.
 */
public final class ShowMessageLambda extends x2.i_2 implements D2.e_2 {
    public final Context context;
    public final N.e0_2 stateHolder;
    public final ReaderCommentViewModel owner;

    public ShowMessageLambda(N.e0_2 stateHolder, Context context, ReaderCommentViewModel vm, v2.d_2 cont) {
        super(2, cont);
        this.stateHolder = stateHolder;
        this.context = context;
        this.owner = vm;
    }

    public final v2.d_2 create(Object obj, v2.d_2 cont) {
        ReaderCommentViewModel vm = this.owner;
        ShowMessageLambda ctx = new ShowMessageLambda(this.stateHolder, this.context, vm, cont);
        return ctx;
    }

    public final Object invoke(Object scope, Object cont) {
        return ((ShowMessageLambda) create((M2.B_2) scope, (v2.d_2) cont)).invokeSuspend(r2.A_2.a);
    }

    public final Object invokeSuspend(Object obj) {
        Object check = w2.a_2.COROUTINE_SUSPENDED;
        Y2.a_2.z0(obj);

        String message = ((SegmentCommentListUiState) this.stateHolder.getValue()).toast;
        // Nothing happens while toast is null.
        if (message != null) {
            Context ctx = this.context;
            Toast.makeText(ctx, message, 0).show();

            ReaderCommentViewModel vm = this.owner;
            P2.U_2 state = vm.commentState;
            // The Toast is shown once before this loop. Each retry rebuilds the copy from the
            // latest value until state.i accepts it.
            while (true) {
                Object old = state.getValue();
                SegmentCommentListUiState current = (SegmentCommentListUiState) old;

                SegmentCommentListUiState copy = SegmentCommentListUiState.copy(current, false, null, null, null, false, null, null, 63);
                if (state.i(old, copy)) {
                    break;
                }
            }
        }

        return r2.A_2.a;
    }
}
