package app.admin.ui2;

/**
 * Calls owner.startLoading() once and returns without suspending. create ignores obj, so each run
 * is a fresh instance bound only to owner and completion.
 */
public final class RefreshCoroutine extends x2.i_2 implements D2.e_2 {
    public final AdminViewModel owner;

        public RefreshCoroutine(final AdminViewModel owner, final v2.d_2 completion) {
                super(2, completion);
                this.owner = owner;
        }

        @Override
        public final v2.d_2 create(final Object obj, final v2.d_2 completion) {
                return new RefreshCoroutine(owner, completion);
        }

        @Override
        public final Object invoke(final Object scope, final Object completion) {
                return ((RefreshCoroutine)create(scope, (v2.d_2) completion)).invokeSuspend(r2.A_2.a);
        }

        @Override
        public final Object invokeSuspend(final Object result) {
                w2.a_2 coroutineSuspended = w2.a_2.COROUTINE_SUSPENDED;
                Y2.a_2.z0(result);
                owner.startLoading();
                return r2.A_2.a;
        }
}
