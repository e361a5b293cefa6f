/*
 * Suspend lambda of arity two whose only work is a single owner.startLoading() call per run.
 * invoke creates a fresh instance sharing the same owner and runs invokeSuspend with Unit.
 */
package app.admin.ui2;

public final class RefreshCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ProfileViewModel owner;

        public RefreshCoroutine(final ProfileViewModel owner, final kotlin.coroutines.Continuation completion) {
                super(2, completion);
                this.owner = owner;
        }

        @Override
        public final kotlin.coroutines.Continuation create(final Object obj, final kotlin.coroutines.Continuation completion) {
                return new RefreshCoroutine(owner, completion);
        }

        @Override
        public final Object invoke(final Object scope, final Object completion) {
                return ((RefreshCoroutine)create(scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(final Object result) {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                Y2.a_2.z0(result);
                // No suspension point comes before this call, so it runs within the first resume
                // and the lambda returns Unit straight after.
                owner.startLoading();
                return kotlin.Unit.INSTANCE;
        }
}
