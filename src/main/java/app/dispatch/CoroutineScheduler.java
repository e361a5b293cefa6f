// Own piece for the app/dispatch scheduler copy (kotlinx.coroutines CoroutineScheduler): a named worker pool running dispatched blocks as tasks.
package app.dispatch;

import java.util.concurrent.Executor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class CoroutineScheduler implements Executor {
    private final ThreadPoolExecutor workers;

    public CoroutineScheduler(int corePoolSize, int maxPoolSize, long idleWorkerKeepAliveNs, String schedulerName) {
        AtomicInteger count = new AtomicInteger();
        // A hand-off queue: a task finding every worker busy gets a new one, up to maxPoolSize.
        this.workers = new ThreadPoolExecutor(corePoolSize, maxPoolSize, idleWorkerKeepAliveNs, TimeUnit.NANOSECONDS,
                new SynchronousQueue<>(), r -> {
                    Thread thread = new Thread(r, schedulerName + "-worker-" + count.incrementAndGet());
                    thread.setDaemon(true);
                    return thread;
                });
    }

    /** mask bit 2: default policy; bit 4: default fairness (false). */
    public static void dispatch$default(CoroutineScheduler scheduler, Runnable block, boolean fairness, int mask) {
        scheduler.dispatch(block, SchedulerConfig.DEFAULT_DELAY_POLICY, (mask & 4) == 0 && fairness);
    }

    public void dispatch(Runnable block, DelayPolicy policy, boolean fairness) {
        this.workers.execute(new RunnableTask(block, System.nanoTime(), policy));
    }

    @Override
    public void execute(Runnable command) {
        dispatch(command, SchedulerConfig.DEFAULT_DELAY_POLICY, false);
    }
}
