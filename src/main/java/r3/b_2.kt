// Stands in for r3.b_2 (okio AsyncTimeout's private Watchdog thread): takes timed-out nodes off the queue and fires them; ends when the queue stays idle.
package r3

import app.filesystem.FileSystemUtils
import kotlin.concurrent.withLock

class b_2(name: String) : Thread(name) {
    override fun run() {
        while (true) {
            try {
                var timedOut: e_2?
                e_2.lock.withLock {
                    timedOut = FileSystemUtils.takeNextTimeoutNode()
                    // The queue stayed empty: the head is returned and this watchdog ends.
                    if (timedOut === e_2.l_3) {
                        e_2.l_3 = null
                        return
                    }
                }
                timedOut?.fireTimedOut()
            } catch (_: InterruptedException) {
            }
        }
    }
}
