/*
 * Coroutine body that shows the detail screen's pending toast once and then writes a new state
 * back to the view model. It reads the toast from the Compose MutableState but writes to the view
 * model's MutableStateFlow. create copies the three captured fields into a fresh instance for each
 * run, and invoke calls create and then invokeSuspend, which runs to the end without suspending.
 */
package app.reader.detail;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ErrorToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    public final MutableState stateFlow;
    public final BookDetailViewModel viewModel;

    public ErrorToastCoroutine(MutableState stateFlow, Context context, BookDetailViewModel viewModel, Continuation continuation2) {
        super(2, continuation2);
        this.stateFlow = stateFlow;
        this.context = context;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ErrorToastCoroutine(this.stateFlow, this.context, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ErrorToastCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A null toast leaves the flow untouched, so the coroutine does nothing when no toast is
        // pending.
        String toast = ((DetailUiState) this.stateFlow.getValue()).toast;
        if (toast != null) {
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.context, toast, 0).show();
            MutableStateFlow mutableStateFlow = this.viewModel.uiState;
            Object value;
            // Compare-and-set loop: if another writer replaces the value between getValue and
            // compareAndSet, the copy is rebuilt from the newer value, so that concurrent update
            // is not lost.
            do {
                value = mutableStateFlow.getValue();
            } while (!mutableStateFlow.compareAndSet(value, DetailUiState.copy((DetailUiState) value, null, false, null, null, null, null, null, 0, null, null, null, false, 0, 0, 15359)));
        }
        return Unit.INSTANCE;
    }
}
