package app.admin.ui2;

import N.e0_2;

/**
 * Reads the toast of the current state once and returns without suspending.
 */
public final class ObserveBookCoroutine extends x2.i_2 implements D2.e_2 {
    public final e0_2 bookState;

        public ObserveBookCoroutine(final e0_2 bookState, final v2.d_2 completion) {
                super(2, completion);
                this.bookState = bookState;
        }

        @Override
        public final v2.d_2 create(final Object obj, final v2.d_2 completion) {
                return new ObserveBookCoroutine(bookState, completion);
        }

        @Override
        public final Object invoke(final Object scope, final Object completion) {
                return ((ObserveBookCoroutine)create(scope, (v2.d_2) completion)).invokeSuspend(r2.A_2.a);
        }

        @Override
        public final Object invokeSuspend(final Object result) {
                w2.a_2 coroutineSuspended = w2.a_2.COROUTINE_SUSPENDED;
                Y2.a_2.z0(result);
                // bookState must hold a CharacterAdminUiState. Any other value throws
                // ClassCastException here.
                String toast = ((CharacterAdminUiState)bookState.getValue()).toast;
                return r2.A_2.a;
        }
}
