/*
 * Coroutine body that sets AppFlags.initialized to true and finishes without suspending;
 * FlagResetEffect clears the same flag on dispose.
 */
package app.reader;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import functions.SuspendFunction2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class FlagSetterLambda extends SuspendLambda implements SuspendFunction2 {

    public FlagSetterLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each create builds a fresh instance with arity 2. The scope argument is dropped because
        // the body uses none.
        return new FlagSetterLambda(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FlagSetterLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows if the resumed result holds an exception, so the flag is set
        // only on a successful start.
        ResultKt.throwOnFailure(obj);
        AppFlags.initialized = true;
        return Unit.INSTANCE;
    }
}
