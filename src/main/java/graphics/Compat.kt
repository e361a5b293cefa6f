// Maps package graphics (Compose ui-graphics names used by app/path/nodes): GraphicsPath = AndroidPath, Brush, SolidBrush = SolidColor, ColorValues (Path(), PathFillType equality), ColorConstants (Color.Unspecified, red/green/blue, equality), MatrixOps (Matrix ops on a FloatArray), PathMeasurer (AndroidPathMeasure, whose constructor is internal).
package graphics

import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import android.graphics.PathMeasure

typealias GraphicsPath = AndroidPath

typealias Brush = androidx.compose.ui.graphics.Brush

typealias SolidBrush = SolidColor

/** PathFillType as its Int value: 1 = EvenOdd, 0 = NonZero. */
fun GraphicsPath.setFillType(fillType: Int) {
    this.fillType = if (fillType == 1) PathFillType.EvenOdd else PathFillType.NonZero
}

/** The packed value of the brush's colour. */
val SolidBrush.color: Long get() = value.value.toLong()

object ColorValues {
    @JvmStatic
    fun newPath(): GraphicsPath = AndroidPath()

    @JvmStatic
    fun sameMode(a: Int, b: Int): Boolean = a == b
}

object ColorConstants {
    const val Unspecified: Long = 16L

    @JvmStatic
    fun red(color: Long): Float = Color(color.toULong()).red

    @JvmStatic
    fun green(color: Long): Float = Color(color.toULong()).green

    @JvmStatic
    fun blue(color: Long): Float = Color(color.toULong()).blue

    @JvmStatic
    fun sameColor(a: Long, b: Long): Boolean = a == b

    /** Color.Black (ui2 IconComposables' icon fill). */
    const val Black: Long = -0x100000000000000L
}

object MatrixOps {
    @JvmStatic
    fun create(): FloatArray = Matrix().values

    @JvmStatic
    fun reset(m: FloatArray) = Matrix(m).reset()

    @JvmStatic
    fun translate(x: Float, y: Float, z: Float, m: FloatArray) = Matrix(m).translate(x, y, z)

    @JvmStatic
    fun rotateZ(m: FloatArray, degrees: Float) = Matrix(m).rotateZ(degrees)

    @JvmStatic
    fun scale(x: Float, y: Float, z: Float, m: FloatArray) = Matrix(m).scale(x, y, z)
}

class PathMeasurer(@JvmField val pathMeasure: PathMeasure) {
    fun getSegment(startDistance: Float, stopDistance: Float, destination: GraphicsPath): Boolean =
        pathMeasure.getSegment(startDistance, stopDistance, destination.internalPath, true)
}
