// Maps P2.L_2 = Compose AndroidPaint, with its setters under R8 names taking Int values: d = blendMode, h = shader, l = style (0 Fill, 1 Stroke), k = strokeWidth, j = strokeJoin, i = strokeCap; b = the framework Paint.
package P2

import android.graphics.Shader
import androidx.compose.ui.graphics.AndroidPaint
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin

typealias L_2 = AndroidPaint

/** BlendMode values in the order of their Int values, 0 (Clear) to 28 (Luminosity). */
private val blendModes = listOf(
    BlendMode.Clear, BlendMode.Src, BlendMode.Dst, BlendMode.SrcOver, BlendMode.DstOver, BlendMode.SrcIn,
    BlendMode.DstIn, BlendMode.SrcOut, BlendMode.DstOut, BlendMode.SrcAtop, BlendMode.DstAtop, BlendMode.Xor,
    BlendMode.Plus, BlendMode.Modulate, BlendMode.Screen, BlendMode.Overlay, BlendMode.Darken, BlendMode.Lighten,
    BlendMode.ColorDodge, BlendMode.ColorBurn, BlendMode.Hardlight, BlendMode.Softlight, BlendMode.Difference,
    BlendMode.Exclusion, BlendMode.Multiply, BlendMode.Hue, BlendMode.Saturation, BlendMode.Color, BlendMode.Luminosity,
)

fun L_2.d(blendMode: Int) {
    this.blendMode = blendModes[blendMode]
}

fun L_2.h(shader: Shader?) {
    this.shader = shader
}

fun L_2.l(style: Int) {
    this.style = if (style == 1) PaintingStyle.Stroke else PaintingStyle.Fill
}

fun L_2.k(width: Float) {
    strokeWidth = width
}

/** 0 Miter, 1 Round, 2 Bevel. */
fun L_2.j(join: Int) {
    strokeJoin = when (join) { 1 -> StrokeJoin.Round; 2 -> StrokeJoin.Bevel; else -> StrokeJoin.Miter }
}

/** 0 Butt, 1 Round, 2 Square. */
fun L_2.i(cap: Int) {
    strokeCap = when (cap) { 1 -> StrokeCap.Round; 2 -> StrokeCap.Square; else -> StrokeCap.Butt }
}

val L_2.b: android.graphics.Paint get() = asFrameworkPaint()
