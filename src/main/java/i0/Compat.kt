// Maps package i0 (Compose drawscope): f_2 = DrawStyle, h_2.a = Fill, i_2 = Stroke (a width, b miter, c cap 0 Butt/1 Round/2 Square, d join 0 Miter/1 Round/2 Bevel).
package i0

import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

typealias f_2 = DrawStyle

typealias i_2 = Stroke

object h_2 {
    @JvmField
    val a: DrawStyle = Fill
}

val i_2.a: Float get() = width

val i_2.b: Float get() = miter

val i_2.c: Int get() = when (cap) { StrokeCap.Round -> 1; StrokeCap.Square -> 2; else -> 0 }

val i_2.d: Int get() = when (join) { StrokeJoin.Round -> 1; StrokeJoin.Bevel -> 2; else -> 0 }
