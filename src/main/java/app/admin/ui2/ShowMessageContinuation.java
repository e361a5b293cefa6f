package app.admin.ui2;

import D2.Function2;
import M2.CoroutineScope;
import v2.Continuation;
import w2.CoroutineSingletons;
import x2.SuspendLambda;
import r2.Unit;

/**
 * This coroutine body reruns search with an empty string. It never suspends, so invoke runs it to
 * the end at once and returns Unit.
 */
public final class ShowMessageContinuation extends SuspendLambda implements Function2 {
    public final FollowState viewModel;

    public ShowMessageContinuation(FollowState followState, Continuation continuation) {
        super(2, continuation);
        this.viewModel = followState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each create builds a new instance bound to the same view model, so invocations share no
        // coroutine state.
        return new ShowMessageContinuation(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ShowMessageContinuation lambda =
                (ShowMessageContinuation)
                        create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Y2.a_2.z0(result);
        this.viewModel.search("");
        return Unit.INSTANCE;
    }
}
