// Maps package drawing (Compose drawscope names): DrawingScope = DrawScope, StrokeStyle = Stroke (also built from Int cap/join values).
package drawing

import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

typealias DrawingScope = DrawScope

typealias StrokeStyle = Stroke

/** cap 0 Butt, 1 Round, 2 Square; join 0 Miter, 1 Round, 2 Bevel. */
fun StrokeStyle(width: Float, miter: Float, cap: Int, join: Int): Stroke = Stroke(
    width,
    miter,
    when (cap) { 1 -> StrokeCap.Round; 2 -> StrokeCap.Square; else -> StrokeCap.Butt },
    when (join) { 1 -> StrokeJoin.Round; 2 -> StrokeJoin.Bevel; else -> StrokeJoin.Miter },
)
