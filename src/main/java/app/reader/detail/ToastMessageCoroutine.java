/*
 * Coroutine body for the character screen that shows a pending toast and then writes a copy of the
 * state back. The toast text comes from the Compose MutableState, while the write goes to the
 * CharacterViewModel's MutableStateFlow. create builds a fresh instance with the same three
 * fields, and invoke runs create and then invokeSuspend, which never suspends.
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

public final class ToastMessageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    public final MutableState stateFlow;
    public final CharacterViewModel viewModel;

    public ToastMessageCoroutine(MutableState stateFlow, Context context, CharacterViewModel viewModel, Continuation continuation2) {
        super(2, continuation2);
        this.stateFlow = stateFlow;
        this.context = context;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ToastMessageCoroutine(this.stateFlow, this.context, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ToastMessageCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // With no toast, neither a Toast nor a state write happens.
        String toast = ((CharacterUiState) this.stateFlow.getValue()).toast;
        if (toast != null) {
            // 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.context, toast, 0).show();
            MutableStateFlow mutableStateFlow = this.viewModel.uiState;
            Object value;
            // The copy is rebuilt from the current value on each attempt, so a change made between
            // the read and compareAndSet is kept rather than overwritten.
            do {
                value = mutableStateFlow.getValue();
            } while (!mutableStateFlow.compareAndSet(value, CharacterUiState.copy((CharacterUiState) value, null, false, null, null, 0, null, false, null, 223)));
        }
        return Unit.INSTANCE;
    }
}
