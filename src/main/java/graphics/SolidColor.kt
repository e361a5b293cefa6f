// Maps graphics.SolidColor (Compose's SolidColor brush, whose Color constructor Java cannot call): the packed colour, and the real brush.
package graphics

import androidx.compose.ui.graphics.Color

class SolidColor(@JvmField val value: Long) {
    val brush: androidx.compose.ui.graphics.SolidColor get() = androidx.compose.ui.graphics.SolidColor(Color(value.toULong()))
}
