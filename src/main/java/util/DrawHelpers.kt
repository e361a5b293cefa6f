// Maps util.DrawHelpers (the end of Compose DrawScope.withTransform): restoreCanvas restores the canvas and the size saved before.
package util

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawContext

object DrawHelpers {
    @JvmStatic
    fun restoreCanvas(drawContext: DrawContext, size: Size) {
        drawContext.canvas.restore()
        drawContext.size = size
    }
}
