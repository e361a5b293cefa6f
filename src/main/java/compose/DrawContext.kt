// Maps compose.DrawContext (Compose drawscope DrawContext), plus Canvas.concat/clipPath called with a FloatArray matrix and an Int clip op (0 Difference, 1 Intersect).
package compose

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Path

typealias DrawContext = androidx.compose.ui.graphics.drawscope.DrawContext

fun Canvas.concat(matrix: FloatArray) = concat(Matrix(matrix))

fun Canvas.clipPath(path: Path, clipOp: Int) = clipPath(path, if (clipOp == 0) ClipOp.Difference else ClipOp.Intersect)
