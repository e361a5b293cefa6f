// Maps g0.K_2 = Compose Paint, g0.o_2 = Brush, g0.Q_2 = ShaderBrush (b(size) = createShader), g0.V_2 = SolidColor (a = colour), g0.S_2 = Shadow (a colour, b offset, c blur radius; S_2.d = Shadow.None), as packed Longs.
package g0

import android.graphics.Shader
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.SolidColor

typealias K_2 = androidx.compose.ui.graphics.Paint

typealias o_2 = androidx.compose.ui.graphics.Brush

typealias Q_2 = ShaderBrush

typealias V_2 = SolidColor

typealias S_2 = Shadow

/** size: a packed Size (width bits high, height bits low). */
fun Q_2.b(size: Long): Shader =
    createShader(Size(Float.fromBits((size ushr 32).toInt()), Float.fromBits(size.toInt())))

val V_2.a: Long get() = value.value.toLong()

val S_2.a: Long get() = color.value.toLong()

/** The offset packed as a Long (x bits high, y bits low). */
val S_2.b: Long get() = (offset.x.toRawBits().toLong() shl 32) or (offset.y.toRawBits().toLong() and 0xFFFFFFFFL)

val S_2.c: Float get() = blurRadius

val Shadow.Companion.d: Shadow get() = Shadow.None
