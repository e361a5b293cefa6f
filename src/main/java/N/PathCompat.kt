// Maps N.a1_2 = Compose's vector PathBuilder (BookStatsCard's StarBorder): a1_2(mask) = PathBuilder(), h moveTo, f lineTo, g lineToRelative, a close, d nodes.
package N

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

typealias a1_2 = PathBuilder
fun a1_2(mask: Int): PathBuilder = PathBuilder()
fun PathBuilder.h(x: Float, y: Float) = moveTo(x, y)
fun PathBuilder.f(x: Float, y: Float) = lineTo(x, y)
fun PathBuilder.g(dx: Float, dy: Float) = lineToRelative(dx, dy)
fun PathBuilder.a() = close()
val PathBuilder.d: List<PathNode> get() = nodes
