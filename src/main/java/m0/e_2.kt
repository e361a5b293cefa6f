// Maps m0.e_2 = ImageVector.Builder (its R8 default constructor, addPath as a(builder, nodes, fill), b() = build) and m0.f_2 = ImageVector (BookStatsCard).
package m0

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.Dp

typealias f_2 = ImageVector

/** The builder's (name, width, height, viewportWidth, viewportHeight, tint, blendMode, autoMirror, mask): mask 96 leaves tint and blend mode at their defaults. */
class e_2(name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float, tint: Long, blendMode: Int,
          autoMirror: Boolean, mask: Int) {
    val builder = ImageVector.Builder(name, Dp(width), Dp(height), viewportWidth, viewportHeight, autoMirror = autoMirror)
    fun b(): ImageVector = builder.build()
    companion object {
        @JvmStatic fun a(builder: e_2, nodes: List<PathNode>, fill: Brush?) { builder.builder.addPath(nodes, fill = fill) }
    }
}
