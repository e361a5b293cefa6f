// Maps renamed library names of package androidx.compose.foundation.layout to the real Compose classes (one place per name, shared by all callers).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Size modifiers; a field and a function may share the name `c`. Dp is a Float in bytecode. */
object c_2 {
    @JvmField val c: Modifier = Modifier.fillMaxSize()
    @JvmStatic fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    @JvmStatic fun d(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
    @JvmStatic fun j(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
    // Kotlin callers pass Dp (a value class, so these get mangled JVM names and don't clash with the Float forms).
    fun j(modifier: Modifier, size: androidx.compose.ui.unit.Dp): Modifier = modifier.size(size)
    fun m(modifier: Modifier, width: androidx.compose.ui.unit.Dp): Modifier = modifier.width(width)
    @JvmStatic fun m(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
    /** f(modifier, min, max, mask) = heightIn(min, max); mask bit 1 leaves min unspecified (ProfileContentLambda's sheet list). */
    @JvmStatic fun f(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier =
        modifier.heightIn(if (mask and 1 != 0) androidx.compose.ui.unit.Dp.Unspecified else min.dp, if (mask and 2 != 0) androidx.compose.ui.unit.Dp.Unspecified else max.dp)
    /** k(modifier, width, height) / j(modifier, size) with Int dp (BooklistItemContent's cover and spinner). */
    @JvmStatic fun k(modifier: Modifier, width: Int, height: Int): Modifier = modifier.size(width.dp, height.dp)
    @JvmStatic fun j(modifier: Modifier, size: Int): Modifier = modifier.size(size.dp)
}
