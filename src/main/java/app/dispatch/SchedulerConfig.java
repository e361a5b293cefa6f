// Own piece for the app/dispatch scheduler copy (kotlinx.coroutines scheduling defaults): pool sizes, idle keep-alive, name and the default task policy.
package app.dispatch;

import java.util.concurrent.TimeUnit;

public final class SchedulerConfig {
    public static final int CORE_POOL_SIZE = Math.max(2, Runtime.getRuntime().availableProcessors());
    public static final int MAX_POOL_SIZE = 2097150;
    public static final long IDLE_WORKER_KEEP_ALIVE_NS = TimeUnit.SECONDS.toNanos(60L);
    public static final String SCHEDULER_NAME = "DefaultDispatcher";
    public static final DelayPolicy DEFAULT_DELAY_POLICY = new DelayPolicy(0);

    private SchedulerConfig() {
    }
}
