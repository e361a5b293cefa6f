/*
 * Coroutine body that, on each run, builds a new CoroutineScope on Dispatchers.IO. It passes
 * M2.D_2.s a block that creates a HomeLoadAction for the held state and invokes it with the
 * block's continuation. The body itself never waits and returns Unit.
 */
package app.reader.post;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class InitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public InitCoroutine(MutableState title, Continuation continuation) {
        super(2, continuation);
        this.owner = title;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InitCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Makes a fresh copy bound to the given continuation and runs its body directly, so every
        // call repeats the hand-off.
        InitCoroutine initCoroutine = (InitCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        initCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The scope is built here, not taken from the caller, so it does not share the caller's
        // Job.
        M2.D_2.s(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, null, (Function2<Object, Object, Object>) (scope, cont) -> new HomeLoadAction(this.owner).invoke((Continuation) cont), 3);
        return Unit.INSTANCE;
    }

    public final MutableState owner;
}
