/*
 * Dispatcher with no scheduler of its own. Both dispatch paths go to DefaultDispatcher's scheduler
 * with SchedulerConfig.DEFAULT_DELAY_POLICY, passing false from dispatch and true from
 * dispatchYield.
 */
package app.dispatch;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.coroutines.CoroutineContext;

public final class ParallelDispatcher extends CoroutineDispatcher {
   public static final ParallelDispatcher INSTANCE = new ParallelDispatcher();

   @Override
   public final void dispatch(CoroutineContext context, Runnable block) {
      BaseDispatcher dispatcher = DefaultDispatcher.INSTANCE;
      DelayPolicy policy = SchedulerConfig.DEFAULT_DELAY_POLICY;
      dispatcher.delegate.dispatch(block, policy, false);
   }

   @Override
   public final void dispatchYield(CoroutineContext context, Runnable block) {
      BaseDispatcher dispatcher = DefaultDispatcher.INSTANCE;
      DelayPolicy policy = SchedulerConfig.DEFAULT_DELAY_POLICY;
      dispatcher.delegate.dispatch(block, policy, true);
   }

   @Override
   public final CoroutineDispatcher limitedParallelism(int parallelism) {
      R2.a_2.b(parallelism);
      // The threshold here is MAX_POOL_SIZE, not the CORE_POOL_SIZE that DefaultDispatcher uses,
      // so only requests at or above the maximum return this dispatcher.
      if (parallelism >= SchedulerConfig.MAX_POOL_SIZE) {
         return this;
      }
      return super.limitedParallelism(parallelism);
   }
}
