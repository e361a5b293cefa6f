/*
 * Computes an IntOffset from the current width state on each call, so a changed width moves the
 * element.
 */
package app.reader

import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

// Offset that centers the element horizontally on baseOffset.
class ScrollOffsetModifier(
    val baseOffset: Float,
    val widthState: State<Float>,
    val padding: Float
) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        val w = widthState.value / 2.0f
        // Example: baseOffset 100 and width 40 give x 80; both values truncate toward zero, and
        // padding becomes y.
        return IntOffset((baseOffset - w).toInt(), padding.toInt())
    }
}
