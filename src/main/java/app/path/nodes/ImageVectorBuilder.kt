// Maps app.path.nodes.ImageVectorBuilder (Compose's ImageVector.Builder, whose Dp/Color constructor Java cannot call): the same constructor with its default mask, addPath and build on the real builder.
package app.path.nodes

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/** ImageVector.Builder(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, tintBlendMode, autoMirror); mask bit 32 takes the default tint (callers default the blend mode too, bit 64). */
class ImageVectorBuilder(name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
                         tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, mask: Int) {
    private val builder = ImageVector.Builder(name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight,
        if (mask and 32 != 0) Color.Unspecified else Color(tintColor.toULong()), autoMirror = autoMirror)

    fun build(): ImageVector = builder.build()

    companion object {
        /** addPath(pathData, fill = fill) with the other parameters at their defaults. */
        @JvmStatic
        fun addPath(builder: ImageVectorBuilder, pathData: List<PathNode>, fill: graphics.SolidColor) {
            builder.builder.addPath(pathData, fill = fill.brush)
        }
    }
}
