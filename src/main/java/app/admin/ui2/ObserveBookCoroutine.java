/*
 * Suspend lambda of arity two that, on each run, reads bookState's current value and takes its
 * toast without suspending. invoke makes a fresh instance through create, sharing the same
 * bookState, and runs invokeSuspend with Unit. Y2.a_2.z0 is called on the incoming result before
 * the read.
 */
package app.admin.ui2;

import androidx.compose.runtime.MutableState;

public final class ObserveBookCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MutableState bookState;

        public ObserveBookCoroutine(final MutableState bookState, final kotlin.coroutines.Continuation completion) {
                super(2, completion);
                this.bookState = bookState;
        }

        @Override
        public final kotlin.coroutines.Continuation create(final Object obj, final kotlin.coroutines.Continuation completion) {
                return new ObserveBookCoroutine(bookState, completion);
        }

        @Override
        public final Object invoke(final Object scope, final Object completion) {
                return ((ObserveBookCoroutine)create(scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(final Object result) {
                Object coroutineSuspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
                Y2.a_2.z0(result);
                // bookState must hold a CharacterAdminUiState at this point, or the cast throws
                // ClassCastException.
                String toast = ((CharacterAdminUiState)bookState.getValue()).getToast();
                return kotlin.Unit.INSTANCE;
        }
}
