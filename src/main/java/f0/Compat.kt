// Maps package f0 (Compose geometry as packed Longs): f_2 = a boxed Size (a = packed value; f_2.a(x, y) = Size equality), c_2.d/e = Offset x/y.
package f0

class f_2(@JvmField val a: Long) {
    companion object {
        @JvmStatic
        fun a(x: Long, y: Long): Boolean = x == y
    }
}

object c_2 {
    @JvmStatic
    fun d(offset: Long): Float = Float.fromBits((offset ushr 32).toInt())

    @JvmStatic
    fun e(offset: Long): Float = Float.fromBits(offset.toInt())

    /** d(offset) for a boxed Offset, which Java cannot unbox (app/reader/SelectionAction's pointer position). */
    @JvmStatic
    fun d(offset: Any): Float = (offset as androidx.compose.ui.geometry.Offset).x
}
