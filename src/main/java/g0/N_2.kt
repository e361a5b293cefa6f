// Maps renamed library names of package g0 to the real Compose classes (one place per name, shared by all callers).
package g0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/** Color(argb: Long) -> packed colour as Long (the value class is a long in bytecode). */
object N_2 { @JvmStatic fun d(argb: Long): Long = Color(argb).value.toLong()
    /** BlendMode equality (Int values). */
    @JvmStatic fun p(a: Int, b: Int): Boolean = a == b
    /** Packed colour -> ARGB Int (Color.toArgb). */
    @JvmStatic fun E(color: Long): Int = Color(color.toULong()).toArgb()
    /** a = RectangleShape, background's default shape (BookStatsCard's ad box). */
    @JvmField val a: androidx.compose.ui.graphics.Shape = androidx.compose.ui.graphics.RectangleShape
}
/** g0.V_2(color) = SolidColor(color) for a packed colour (BookStatsCard's StarBorder fill). */
fun V_2(color: Long): androidx.compose.ui.graphics.Brush = androidx.compose.ui.graphics.SolidColor(Color(color.toULong()))
