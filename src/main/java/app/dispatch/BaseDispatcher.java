/*
 * Coroutine dispatcher that hands every block to its CoroutineScheduler delegate, which also
 * serves as its Executor; delegate must be set before the first dispatch.
 */
package app.dispatch;

import kotlinx.coroutines.ExecutorCoroutineDispatcher;

import kotlin.coroutines.CoroutineContext;

public abstract class BaseDispatcher extends ExecutorCoroutineDispatcher {
   public CoroutineScheduler delegate;

   @Override
   public java.util.concurrent.Executor getExecutor() {
      return this.delegate;
   }

   @Override
   public final void dispatch(CoroutineContext context, Runnable block) {
      // the last argument marks which parameters take their default values
      CoroutineScheduler.dispatch$default(this.delegate, block, false, 6);
   }

   @Override
   public final void dispatchYield(CoroutineContext context, Runnable block) {
      // The mask here is 2 (binary 010) against 6 (binary 110) in dispatch, so one parameter that
      // dispatch leaves at its default takes the passed value here.
      CoroutineScheduler.dispatch$default(this.delegate, block, true, 2);
   }
}
