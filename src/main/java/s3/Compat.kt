// Maps package s3 (okio internals): b_2.a(c) = the value of a hex digit, f_2.d(buffer, normalize) = the buffer's text as a Path, i_2.d.e(text) = text as a Path.
package s3

import okio.Buffer
import okio.Path
import okio.Path.Companion.toPath

object b_2 {
    @JvmStatic
    fun a(c: Char): Int = when (c) {
        in '0'..'9' -> c - '0'
        in 'a'..'f' -> c - 'a' + 10
        in 'A'..'F' -> c - 'A' + 10
        else -> throw IllegalArgumentException("Unexpected hex digit: $c")
    }
}

object f_2 {
    @JvmStatic
    fun d(buffer: Buffer, normalize: Boolean): Path = buffer.readUtf8().toPath(normalize)
}

object i_2 {
    object d {
        @JvmStatic
        fun e(path: String): Path = path.toPath()
    }
}
