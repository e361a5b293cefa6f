// Maps z.e_2, foundation's RoundedCornerShapeKt: field a = CircleShape.
package z

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Shape

object e_2 {
    @JvmField val a: Shape = CircleShape
}
