// Own piece for the app/path/nodes vector copy (Compose List<PathNode>.toPath): writes a list of path commands into a path.
package app.path.nodes

import androidx.compose.ui.graphics.vector.toPath
import graphics.GraphicsPath

object ChapterInfo {
    /** The commands of this package become Compose's own; Compose commands pass as they are. */
    @JvmStatic
    fun toPath(nodes: List<Any?>, target: GraphicsPath) {
        nodes.map {
            when (it) {
                is RelativeVerticalTo -> androidx.compose.ui.graphics.vector.PathNode.RelativeVerticalTo(it.dy)
                is RelativeReflectiveQuadTo -> androidx.compose.ui.graphics.vector.PathNode.RelativeReflectiveQuadTo(it.dx, it.dy)
                is RelativeReflectiveCurveTo ->
                    androidx.compose.ui.graphics.vector.PathNode.RelativeReflectiveCurveTo(it.dx1, it.dy1, it.dx2, it.dy2)
                else -> it as androidx.compose.ui.graphics.vector.PathNode
            }
        }.toPath(target)
    }
}
