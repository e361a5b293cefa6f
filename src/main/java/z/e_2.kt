// Maps z.e_2, foundation's RoundedCornerShapeKt: field a = CircleShape.
package z

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Shape

object e_2 {
    @JvmField val a: Shape = CircleShape
    /** a(size) = RoundedCornerShape(size.dp) (BookStatsCard's ad box). */
    @JvmStatic fun a(size: Float): Shape = androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp(size))
    /** a(size) with an Int size (BooklistItemContent's cover) = RoundedCornerShape(size.dp). */
    @JvmStatic fun a(size: Int): Shape = androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp(size.toFloat()))
}
