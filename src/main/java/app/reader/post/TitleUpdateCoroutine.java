/*
 * Copies the current text of a MutableState into the title field of the view model's
 * CommunityUiState on each run, without suspending. The text is read once before the update, so
 * every retry writes the same value.
 */
package app.reader.post;

import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class TitleUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public TitleUpdateCoroutine(SquareViewModel squareViewModel, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.viewModel = squareViewModel;
        this.state = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TitleUpdateCoroutine(this.viewModel, this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TitleUpdateCoroutine titleUpdateCoroutine = (TitleUpdateCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        titleUpdateCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The state must hold a String or null, since its value is cast here.
        String str = (String) this.state.getValue();
        SquareViewModel squareViewModel = this.viewModel;
        MutableStateFlow mutableStateFlow = squareViewModel.state;
        Object value = mutableStateFlow.getValue();
        String title = str;
        CommunityUiState communityUiState = (CommunityUiState) value;
        // In mask 2031 (binary 11111101111) only bit 4 is clear, so only the fifth argument,
        // title, is applied and every other field keeps its current value.
        CommunityUiState copy = CommunityUiState.copy(communityUiState, null, null, null, null, title, null, false, false, 0, 0, null, 2031);
        // compareAndSet fails if another writer replaced the state after it was read; the loop
        // then rereads it and rebuilds the copy, so that writer's change survives and only the
        // title is replaced.
        while (!mutableStateFlow.compareAndSet(value, copy)) {
            value = mutableStateFlow.getValue();
            communityUiState = (CommunityUiState) value;
            copy = CommunityUiState.copy(communityUiState, null, null, null, null, title, null, false, false, 0, 0, null, 2031);
        }
        return Unit.INSTANCE;
    }

    public final SquareViewModel viewModel;
    public final MutableState state;
}
