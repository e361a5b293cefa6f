/*
 * Groups vector nodes under one transform and an optional clip, and tracks whether all their solid
 * fills and strokes share a single colour. insertNode stores the child, folds its colours into
 * isSimple and fillColor, and points the child's invalidateListener at this group's invalidator.
 * As a result, changes in a child reach whatever listens on the group. draw rebuilds the matrix
 * and the clip path only when their dirty flags are set. It then saves the canvas, applies both,
 * draws the children in list order and restores the canvas in a finally block.
 */
package app.path.nodes

import compose.DrawContext
import drawing.DrawingScope
import graphics.ColorConstants
import graphics.ColorValues
import graphics.GraphicsPath
import graphics.MatrixOps
import graphics.SolidBrush
import graphics.color
import compose.concat
import compose.clipPath
import ui.context
import ui.DrawTransform
import util.DrawHelpers
import java.util.ArrayList

class VectorGroup : VectorNode() {

    override var invalidateListener: ((VectorNode) -> Unit)? = null

    @Suppress("MemberVisibilityCanBePrivate")
    @JvmField
    val children = ArrayList<VectorNode>()

    @JvmField
    var name = ""

    @JvmField
    var rotation = 0f

    @JvmField
    var pivotX = 0f

    @JvmField
    var pivotY = 0f

    @JvmField
    var scaleX = 1f

    @JvmField
    var scaleY = 1f

    @JvmField
    var translateX = 0f

    @JvmField
    var translateY = 0f

    @JvmField
    var clipPathData: List<Any?> = emptyList()

    @JvmField
    var isSimple = true

    @JvmField
    var fillColor = ColorConstants.Unspecified

    @JvmField
    var matrix: FloatArray? = null

    @JvmField
    var matrixDirty = true

    @JvmField
    var pathCache: GraphicsPath? = null

    @JvmField
    var needsUpdate = true

    /**
     * The invalidator reads invalidateListener at call time, so children keep forwarding correctly
     * after the group's own listener is replaced.
     */
    @JvmField
    val invalidator: (VectorNode) -> Unit = { node -> invalidateListener?.invoke(node) }

    fun insertNode(index: Int, node: VectorNode) {
        // An index inside the list overwrites the child already there; any index at or past the
        // end appends, so the list never gets gaps.
        if (index < children.size) {
            children[index] = node
        } else {
            children += node
        }
        calculateSimpleColor(node)
        node.invalidateListener = invalidator
        invalidate()
    }

    /**
     * Once isSimple is false it stays false, because these branches only ever clear it and
     * updateSimpleColor returns early. A child group counts as simple only if it is simple itself.
     */
    fun calculateSimpleColor(node: VectorNode) {
        if (node is PathNode2) {
            val fill = node.fillPaint
            if (isSimple && fill != null) {
                if (fill is SolidBrush) {
                    updateSimpleColor(fill.color)
                } else {
                    isSimple = false
                    fillColor = ColorConstants.Unspecified
                }
            }

            val stroke = node.strokePaint
            if (isSimple && stroke != null) {
                if (stroke is SolidBrush) {
                    updateSimpleColor(stroke.color)
                } else {
                    isSimple = false
                    fillColor = ColorConstants.Unspecified
                }
            }
        } else if (node is VectorGroup) {
            if (node.isSimple && isSimple) {
                updateSimpleColor(node.fillColor)
            } else {
                isSimple = false
                fillColor = ColorConstants.Unspecified
            }
        }
    }

    fun updateSimpleColor(color: Long) {
        if (!isSimple) return
        // 16L marks an unset colour
        if (color != 16L) {
            val current = fillColor
            if (current == 16L) {
                fillColor = color
            } else {
                // Only red, green and blue are compared, so colours that differ just in alpha keep
                // the group simple; for example, opaque red followed by half-transparent red still
                // counts as one colour.
                if (ColorConstants.red(current) != ColorConstants.red(color) ||
                    ColorConstants.green(current) != ColorConstants.green(color) ||
                    ColorConstants.blue(current) != ColorConstants.blue(color)
                ) {
                    isSimple = false
                    fillColor = ColorConstants.Unspecified
                }
            }
        }
    }

    override fun draw(drawScope: DrawingScope) {
        if (matrixDirty) {
            // The existing array is reset and reused, so an array is allocated only on the first
            // rebuild.
            val m = matrix?.also { MatrixOps.reset(it) } ?: MatrixOps.create().also { matrix = it }

            MatrixOps.translate(translateX + pivotX, translateY + pivotY, 0f, m)
            MatrixOps.rotateZ(m, rotation)
            MatrixOps.scale(scaleX, scaleY, 1f, m)
            MatrixOps.translate(-pivotX, -pivotY, 0f, m)

            matrixDirty = false
        }

        if (needsUpdate) {
            if (clipPathData.isNotEmpty()) {
                // The clip path object is created once and then refilled. When clipPathData is
                // empty the old cache is left as it is, and the isNotEmpty check during drawing
                // keeps it from being used.
                val path = pathCache ?: ColorValues.newPath().also { pathCache = it }
                ChapterInfo.toPath(clipPathData, path)
            }
            needsUpdate = false
        }

        val canvasDrawScope = drawScope.drawContext
        val restoreSize = canvasDrawScope.size
        // The save here and the restore in finally bracket the transform and the clip, so they
        // affect only this group's children, even if a child throws.
        canvasDrawScope.canvas.save()
        try {
            val transform = canvasDrawScope.transform as DrawTransform
            val v = matrix
            val context = transform.context as DrawContext
            if (v != null) {
                context.canvas.concat(v)
            }

            val path = pathCache
            if (clipPathData.isNotEmpty() && path != null) {
                context.canvas.clipPath(path, 1)
            }

            for (i in 0 until children.size) {
                val node = children[i]
                node.draw(drawScope)
            }
        } finally {
            DrawHelpers.restoreCanvas(canvasDrawScope, restoreSize)
        }
    }

    override fun toString(): String {
        return buildString {
            append("VGroup: ").append(name)
            for (child in children) {
                append("\t").append(child.toString()).append("\n")
            }
        }
    }
}
