/*
 * The body runs once per invocation and never suspends. It reads the trigger, checks the current
 * CommunityUiState, and when a further page exists updates the state flow through a
 * compare-and-set loop before calling loadPosts. The state is updated first, so a run that starts
 * before loadPosts returns finds the loading-more flag set and skips.
 */
package app.reader.post;

import androidx.compose.runtime.State;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

// When the trigger state is true and nothing is loading, marks the feed as loading more
// and requests the next page.

public final class ScrollCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public ScrollCoroutine(SquareViewModel squareViewModel, State readFlow, Continuation continuation) {
        super(2, continuation);
        this.viewModel = squareViewModel;
        this.enabled = readFlow;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ScrollCoroutine(this.viewModel, this.enabled, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ScrollCoroutine scrollCoroutine = (ScrollCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        scrollCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        if (((Boolean) this.enabled.getValue()).booleanValue()) {
            SquareViewModel squareViewModel = this.viewModel;
            MutableStateFlow mutableStateFlow = squareViewModel.state;
            CommunityUiState communityUiState = (CommunityUiState) mutableStateFlow.getValue();
            // Example: page 2 of 5 with both loading flags false requests page 3, while page 5 of
            // 5, or any load in progress, does nothing.
            if (!communityUiState.isLoading && !communityUiState.isLoadingMore && communityUiState.page < communityUiState.totalPages) {
                Object value = mutableStateFlow.getValue();
                CommunityUiState communityUiState2 = (CommunityUiState) value;
                // In mask 1919 (binary 11101111111) only bit 7 is clear, so of these arguments
                // only the eighth, true, is applied and every other field is kept from the current
                // value.
                CommunityUiState copy = CommunityUiState.copy(communityUiState2, null, null, null, null, null, null, false, true, 0, 0, null, 1919);
                // If another writer changed the flow in between, the loop retries with a copy
                // rebuilt from the fresh value, so that writer's change is not overwritten.
                while (!mutableStateFlow.compareAndSet(value, copy)) {
                    value = mutableStateFlow.getValue();
                    communityUiState2 = (CommunityUiState) value;
                    copy = CommunityUiState.copy(communityUiState2, null, null, null, null, null, null, false, true, 0, 0, null, 1919);
                }
                // The next page comes from the snapshot read before the loop; retries only redo
                // the flag write.
                squareViewModel.loadPosts(communityUiState.page + 1, true);
            }
        }
        return Unit.INSTANCE;
    }

    public final SquareViewModel viewModel;
    public final State enabled;
}
