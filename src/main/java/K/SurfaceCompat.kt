// material3 Surface with plain JVM parameter types (packed colours, elevations as numbers), behind the renamed K.q3_2.a.
package K

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * Colours arrive as the 64 packed bits of a Compose Color held in a Long, and
 * Color(color.toULong()) rebuilds the same Color. The default contentColor is derived from the
 * colour actually passed, so a caller that sets only color still gets a matching content colour.
 */
@Composable
fun SurfaceCompat(modifier: Modifier? = Modifier, shape: Shape? = RectangleShape, color: Long = MaterialTheme.colorScheme.surface.value.toLong(),
    contentColor: Long = contentColorFor(Color(color.toULong())).value.toLong(), tonalElevation: Int = 0, shadowElevation: Float = 0f,
    border: BorderStroke? = null, content: @Composable () -> Unit) {
    // A null modifier or shape falls back to the same values as the defaults, so Java callers may
    // pass null. tonalElevation is whole dp and shadowElevation fractional dp, so 3 and 1.5f
    // become 3.dp and 1.5.dp.
    Surface(modifier ?: Modifier, shape ?: RectangleShape, Color(color.toULong()), Color(contentColor.toULong()), tonalElevation.dp,
        shadowElevation.dp, border, content)
}
