/*
 * Keeps a linked queue of timeout nodes ordered by deadline, and converts strings, files and paths
 * into byte-string and path objects. scheduleTimeout creates the queue head and starts a daemon
 * thread on its first call, then inserts each node by its remaining time. takeNextTimeoutNode
 * waits on the same condition and unlinks nodes whose deadline has passed. fileToPath and
 * nioPathToPath both go through parsePath.
 */
package app.filesystem

import android.content.Context
import android.os.Bundle
import r3.D_2
import r3.*
import java.io.File
import java.nio.file.Path
import java.util.UUID
import java.util.concurrent.TimeUnit

open class FileSystemUtils {

    /**
     * The default never matches; subclasses override it.
     */
    open fun matches(sequence: CharSequence): Boolean = false

    companion object {
        @JvmField
        var instance: FileSystemUtils? = null

        // Inserts the node into the watchdog queue, which is ordered by remaining time.
        @JvmStatic
        fun scheduleTimeout(node: r3.e_2, timeoutNanos: Long, hasDeadline: Boolean) {
            // The head is created only once, and its presence stops a second thread from being
            // started.
            if (r3.e_2.l_3 == null) {
                r3.e_2.l_3 = r3.e_2()
                val watchdog: Thread = r3.b_2("Okio Watchdog")
                watchdog.isDaemon = true
                watchdog.start()
            }

            val now = System.nanoTime()
            // When both are set, the earlier one wins: a 5s timeout with a deadline 3s away gives
            // g = now + 3s.
            if (timeoutNanos != 0L && hasDeadline) {
                node.g = now + minOf(timeoutNanos, node.c() - now)
            } else if (timeoutNanos != 0L) {
                node.g = now + timeoutNanos
            } else if (hasDeadline) {
                node.g = node.c()
            } else {
                // Having neither a timeout nor a deadline is a caller error.
                throw AssertionError()
            }

            val remainingNanos = node.g - now
            var prev = r3.e_2.l_3!!
            // Walks past every node whose remaining time is less than or equal to this one's, so
            // nodes with equal deadlines keep their arrival order.
            while (true) {
                val next = prev.f ?: break
                if (remainingNanos < next.g - now) {
                    break
                }
                prev = next
            }

            node.f = prev.f
            prev.f = node

            // Only a new earliest node needs to wake the waiter in takeNextTimeoutNode, because a
            // later insertion does not shorten its wait.
            if (prev === r3.e_2.l_3) {
                r3.e_2.i.signal()
            }
        }

        @JvmStatic
        fun isNotClassFile(path: D_2): Boolean = !path.b().endsWith(".class", ignoreCase = true)

        @JvmStatic
        @Throws(InterruptedException::class)
        fun takeNextTimeoutNode(): r3.e_2? {
            val head = r3.e_2.l_3!!
            val next = head.f

            // Only the head is queued. Block for a while.
            if (next == null) {
                val startNanos = System.nanoTime()
                // Returning the head itself rather than null tells the caller that the queue
                // stayed empty for the whole idle period.
                r3.e_2.i.await(r3.e_2.j, TimeUnit.MILLISECONDS)
                return if (r3.e_2.l_3!!.f == null && System.nanoTime() - startNanos >= r3.e_2.k) {
                    r3.e_2.l_3 // The idle timeout elapsed.
                } else {
                    null // A node was scheduled meanwhile. Retry.
                }
            }

            // The head's next has not timed out yet. Wait.
            val waitNanos = next.g - System.nanoTime()
            if (waitNanos > 0L) {
                r3.e_2.i.await(waitNanos, TimeUnit.NANOSECONDS)
                return null // Re-compute remaining nanos.
            }

            // The head's next has timed out. Take it.
            r3.e_2.l_3!!.f = next.f
            next.f = null
            next.e = 2
            return next
        }

        @JvmStatic
        fun createNavBackStackEntry(context: Context?, destination: y1.x_2, arguments: Bundle?, hostLifecycleState: androidx.lifecycle.o_2, viewModelStoreOwner: y1.q_2?): y1.k_2 {
            val id = UUID.randomUUID().toString()
            return y1.k_2(context, destination, arguments, hostLifecycleState, viewModelStoreOwner, id, null)
        }

        @JvmStatic
        fun decodeHex(hex: String): r3.k_2 {
            // A string of odd length cannot pair into whole bytes, so it throws. Each byte is the
            // value s3.b_2.a gives for the first char, shifted left by 4, plus the value for the
            // second: 1 and 15 give 31.
            if (hex.length % 2 == 0) {
                val b = ByteArray(hex.length / 2)
                for (i in b.indices) {
                    val c1 = s3.b_2.a(hex[i * 2])
                    val c2 = s3.b_2.a(hex[i * 2 + 1])
                    b[i] = ((c1 shl 4) + c2).toByte()
                }
                return r3.k_2(b)
            } else {
                throw IllegalArgumentException("Unexpected hex string: $hex")
            }
        }

        @JvmStatic
        fun encodeUtf8(string: String): r3.k_2 {
            // toByteArray uses UTF-8 by default, and the source string is stored in f alongside
            // the bytes.
            val byteString = r3.k_2(string.toByteArray())
            byteString.f = string
            return byteString
        }

        @JvmStatic
        fun parsePath(convertBackslash: Boolean, path: String): D_2 {
            val buffer = r3.h_2()
            buffer.Z(path)
            return s3.f_2.d(buffer, convertBackslash)
        }

        @JvmStatic
        fun fileToPath(file: File): D_2 {
            return parsePath(false, file.toString())
        }

        @JvmStatic
        fun nioPathToPath(path: Path): D_2 {
            return parsePath(false, path.toString())
        }

        @JvmStatic
        fun relativeTo(p: D_2, base: D_2): D_2 {
            val baseString = base.d.p()
            // Backslashes in the result become forward slashes before it is parsed.
            val relative = J2.l_2.j0(p.d.p(), baseString).replace('\\', '/')
            return s3.i_2.d.e(relative)
        }
    }
}
