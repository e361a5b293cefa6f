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
// ProfileContentLambda's PersonAdd / Block paths: c curveToRelative, j reflectiveCurveToRelative, l verticalLineToRelative,
// e horizontalLineToRelative, b curveTo, i reflectiveCurveTo.
fun PathBuilder.c(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) = curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)
fun PathBuilder.j(dx1: Float, dy1: Float, dx2: Float, dy2: Float) = reflectiveCurveToRelative(dx1, dy1, dx2, dy2)
fun PathBuilder.l(dy: Float) = verticalLineToRelative(dy)
fun PathBuilder.e(dx: Float) = horizontalLineToRelative(dx)
fun PathBuilder.b(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = curveTo(x1, y1, x2, y2, x3, y3)
fun PathBuilder.i(x1: Float, y1: Float, x2: Float, y2: Float) = reflectiveCurveTo(x1, y1, x2, y2)
