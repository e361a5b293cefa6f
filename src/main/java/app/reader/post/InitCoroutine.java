package app.reader.post;

import M2.AppScope;
import M2.CoroutineScope;
import M2.Dispatchers;
import N.MutableState;
import v2.Continuation;
import w2.CoroutineSingletons;
import x2.SuspendLambda;
import Y2.ComposablesKt;
import D2.SuspendFunction2;
import r2.Unit;

public final class InitCoroutine extends SuspendLambda implements SuspendFunction2 {

    public InitCoroutine(MutableState title, Continuation continuation) {
        super(2, continuation);
        this.owner = title;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InitCoroutine(this.owner, continuation);
    }

    /**
     * Builds a fresh instance and runs its body once. The body never suspends, so the result is
     * always Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        InitCoroutine initCoroutine = (InitCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        initCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposablesKt.throwOnFailure(obj);
        // Hands the home load to a new job on the IO dispatcher and returns without waiting for it
        // to finish.
        AppScope.launch(AppScope.context(Dispatchers.IO), null, null, new HomeLoadAction(this.owner, null), 3);
        return Unit.INSTANCE;
    }

    public final MutableState owner;
}
