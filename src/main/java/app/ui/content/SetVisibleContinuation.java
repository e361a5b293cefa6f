/*
 * Coroutine body that sets a MutableState to true and finishes without suspending. create copies
 * the state into a fresh instance for each start, and invoke builds such an instance and runs
 * invokeSuspend on it straight away.
 */
package app.ui.content;

import lambdas.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;

import java.util.Set;

import kotlin.Unit;

// Sets the given state to true once started.
public final class SetVisibleContinuation extends SuspendLambda implements functions.SuspendFunction2 {
    public final MutableState visibleState;

    public SetVisibleContinuation(MutableState visibleState, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.visibleState = visibleState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        return new SetVisibleContinuation(this.visibleState, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SetVisibleContinuation continuation = (SetVisibleContinuation) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend runs directly, and its result is discarded; invoke always returns Unit.
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Boolean visible;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value goes through ResultSupport.throwOnFailure first, and the state is
        // written only if that call returns.
        results.ResultSupport.throwOnFailure(obj);
        Set set = MainScreens.tabRoutes;
        visible = Boolean.TRUE;
        this.visibleState.setValue(visible);
        return Unit.INSTANCE;
    }
}
