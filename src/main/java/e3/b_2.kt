// Maps e3.b_2.d = OkHttp's closeQuietly(Closeable).
package e3

import java.io.Closeable
import okhttp3.internal.closeQuietly

object b_2 {
    @JvmStatic
    fun d(closeable: Closeable) = closeable.closeQuietly()
}
