// Stands in for r3.e_2 (okio AsyncTimeout, whose queue state is private): a timeout node of the watchdog queue; companion: l_3 = queue head, i = condition of the queue lock, j/k = idle timeout in ms/ns. c() = deadlineNanoTime().
package r3

import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import okio.Timeout

open class e_2 : Timeout() {
    /** 0 idle, 1 in queue, 2 timed out. */
    @JvmField var e = 0

    /** Next node in the queue. */
    @JvmField var f: e_2? = null

    /** When this node times out (System.nanoTime()). */
    @JvmField var g = 0L

    fun c(): Long = deadlineNanoTime()

    /** Called on the watchdog thread when this node times out. */
    protected open fun timedOut() {}

    internal fun fireTimedOut() = timedOut()

    companion object {
        @JvmField val lock = ReentrantLock()
        @JvmField val i: Condition = lock.newCondition()
        @JvmField val j = TimeUnit.SECONDS.toMillis(60)
        @JvmField val k = TimeUnit.MILLISECONDS.toNanos(j)
        @JvmField var l_3: e_2? = null
    }
}
