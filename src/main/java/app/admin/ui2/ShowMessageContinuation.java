/*
 * A suspend lambda that, when run, calls search with an empty string on the held FollowState and
 * completes without suspending.
 */
package app.admin.ui2;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class ShowMessageContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FollowState viewModel;

    public ShowMessageContinuation(FollowState followState, Continuation continuation) {
        super(2, continuation);
        this.viewModel = followState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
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
        // The incoming result goes to Y2.a_2.z0 before the search runs.
        Y2.a_2.z0(result);
        this.viewModel.search("");
        return Unit.INSTANCE;
    }
}
