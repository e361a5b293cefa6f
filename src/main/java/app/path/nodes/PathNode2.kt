/*
 * Renders one vector path with an optional fill and stroke, trimmed to a fraction of its length.
 * draw rebuilds pathData from nodes when nodesDirty is set, or only re-trims when isDirty is set,
 * and then clears both flags. updatePath writes the trimmed result into renderedPath, which is the
 * same object as pathData when no trim applies. The stroke style is rebuilt only when
 * strokeStyleDirty is set.
 */
package app.path.nodes

import android.graphics.Path
import drawing.DrawingScope
import drawing.StrokeStyle
import graphics.Brush
import graphics.ColorValues
import graphics.GraphicsPath
import graphics.PathMeasurer
import graphics.setFillType

class PathNode2 : VectorNode() {
    @Suppress("MemberVisibilityCanBePrivate")
    @JvmField
    var nodes: List<Any?> = emptyList()

    @JvmField
    var fillPaint: Brush? = null

    @JvmField
    var fillAlpha = 1f

    @JvmField
    var strokePaint: Brush? = null

    @JvmField
    var strokeAlpha = 1f

    @JvmField
    var strokeLineWidth = 0f

    @JvmField
    var strokeLineCap = 0

    @JvmField
    var strokeLineJoin = 0

    @JvmField
    var strokeMiterLimit = 4f

    @JvmField
    var strokeStyleDirty = true

    @JvmField
    var strokeStyle: StrokeStyle? = null

    @JvmField
    val pathData: GraphicsPath = ColorValues.newPath()

    /**
     * Starts as the same object as pathData, so an untrimmed path is drawn without a copy;
     * updatePath switches to a separate path only while a trim is active.
     */
    @JvmField
    var renderedPath: GraphicsPath = pathData

    @JvmField
    var trimStart = 0f

    @JvmField
    var trimEnd: Float = 1f

    @JvmField
    var trimOffset: Float = 0f

    @JvmField
    var isDirty = false

    @JvmField
    var nodesDirty = true

    /**
     * The measurer is created on first access in updatePath, so paths that are never trimmed never
     * allocate one; NONE skips synchronisation.
     */
    @JvmField
    val measureHolder: Lazy<Any> = lazy(LazyThreadSafetyMode.NONE, PathMeasureFactory.createMeasure)

    fun updatePath() {
        if (trimStart == 0f && trimEnd == 1f) {
            // renderedPath is pathData
            renderedPath = pathData
            return
        }

        if (renderedPath == pathData) {
            renderedPath = ColorValues.newPath()
        } else {
            // When the separate path is reused, its fill type is read before the rewind and set
            // again afterwards, with even-odd as 1 and any other type as 0.
            val fillType = if (renderedPath.internalPath.fillType == Path.FillType.EVEN_ODD) 1 else 0
            renderedPath.internalPath.rewind()
            renderedPath.setFillType(fillType)
        }

        (measureHolder.value as PathMeasurer).pathMeasure.setPath(pathData.internalPath, false)
        val measureLength = (measureHolder.value as PathMeasurer).pathMeasure.length

        // Example: trimStart 0.25, trimEnd 0.75, trimOffset 0.5 and length 200 give start 150 and
        // end 50, so the wrap branch draws 150..200 and then 0..50.
        val start = ((trimStart + trimOffset) % 1f) * measureLength
        val end = ((trimEnd + trimOffset) % 1f) * measureLength

        if (start > end) {
            // the trimmed range wraps past the end of the path
            (measureHolder.value as PathMeasurer).getSegment(start, measureLength, renderedPath)
            (measureHolder.value as PathMeasurer).getSegment(0f, end, renderedPath)
        } else {
            (measureHolder.value as PathMeasurer).getSegment(start, end, renderedPath)
        }
    }

    override fun draw(drawScope: DrawingScope) {
        if (nodesDirty) {
            ChapterInfo.toPath(nodes, pathData)
            updatePath()
        } else if (isDirty) {
            updatePath()
        }
        nodesDirty = false
        isDirty = false

        fillPaint?.let {
            drawScope.drawPath(renderedPath, it, fillAlpha)
        }

        strokePaint?.let {
            var style = strokeStyle
            if (strokeStyleDirty || style == null) {
                style = StrokeStyle(
                    strokeLineWidth,
                    strokeMiterLimit,
                    strokeLineCap,
                    strokeLineJoin,
                )
                strokeStyle = style
                strokeStyleDirty = false
            }

            drawScope.drawPath(renderedPath, it, strokeAlpha, style)
        }
    }

    override fun toString() = pathData.toString()

}
