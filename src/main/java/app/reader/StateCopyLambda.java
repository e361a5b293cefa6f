/*
 * Coroutine body that copies the volume-key paging setting from the reader UI state into
 * AppFlags.enabled. The value is read when the body runs, not when the lambda is built, so each
 * launch picks up the settings held in state at that moment.
 */
package app.reader;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import functions.SuspendFunction2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class StateCopyLambda extends SuspendLambda implements SuspendFunction2 {
    public final MutableState state;

    public StateCopyLambda(MutableState state, Continuation continuation) {
        super(2, continuation);
        this.state = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create passes the same state holder on, so every copy reads one shared MutableState.
        return new StateCopyLambda(this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StateCopyLambda stateCopyLambda = (StateCopyLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so dropping its result and returning Unit loses nothing.
        stateCopyLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AppFlags.enabled = ((ReaderUiState) this.state.getValue()).getSettings().getVolumeKeyPaging();
        return Unit.INSTANCE;
    }
}
