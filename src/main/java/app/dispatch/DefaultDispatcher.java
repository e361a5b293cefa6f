/*
 * Single shared dispatcher whose scheduler is sized and named from SchedulerConfig when the class
 * loads. It cannot be closed and reports itself as Dispatchers.Default.
 */
package app.dispatch;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DefaultDispatcher extends BaseDispatcher {
   public static final DefaultDispatcher INSTANCE;

   static {
      int corePoolSize = SchedulerConfig.CORE_POOL_SIZE;
      int maxPoolSize = SchedulerConfig.MAX_POOL_SIZE;
      long keepAliveNs = SchedulerConfig.IDLE_WORKER_KEEP_ALIVE_NS;
      String schedulerName = SchedulerConfig.SCHEDULER_NAME;
      DefaultDispatcher dispatcher = new DefaultDispatcher();
      dispatcher.delegate = new CoroutineScheduler(corePoolSize, maxPoolSize, keepAliveNs, schedulerName);
      INSTANCE = dispatcher;
   }

   @Override
   public final CoroutineDispatcher limitedParallelism(int parallelism) {
      R2.a_2.b(parallelism);
      // A request for at least CORE_POOL_SIZE returns this dispatcher unchanged, for example 8
      // when the core size is 4; smaller requests go to the superclass's limited view.
      if (parallelism >= SchedulerConfig.CORE_POOL_SIZE) {
         return this;
      }
      return super.limitedParallelism(parallelism);
   }

   @Override
   public final void close() {
      throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
   }

   @Override
   public final String toString() {
      return "Dispatchers.Default";
   }
}
