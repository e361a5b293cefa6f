// Maps renamed library names of package g0 to the real Compose classes (one place per name, shared by all callers).
package g0

import androidx.compose.ui.graphics.Color

/** Color(argb: Long) -> packed colour as Long (the value class is a long in bytecode). */
object N_2 { @JvmStatic fun d(argb: Long): Long = Color(argb).value.toLong() }
