/*
 * Holds an immutable description of a vector path, with value equality and a serial id per
 * instance. Equality compares pivots, colours and fill types through helper comparisons and checks
 * the other fields directly. The id is left out of both equals and hashCode, so two equal paths
 * can carry different ids.
 */
package app.path.nodes

import graphics.ColorConstants
import graphics.ColorValues
import support.ErrorHandler
import unit.DpCompare

class VectorPath(
    @JvmField val name: String,
    @JvmField val pivotX: Float,
    @JvmField val pivotY: Float,
    @JvmField val scaleX: Float,
    @JvmField val scaleY: Float,
    @JvmField val clipData: GroupData,
    @JvmField val fillColor: Long,
    @JvmField val fillType: Int,
    @JvmField val isStroke: Boolean
) {
    companion object {
        @JvmField
        val idCounter = ErrorHandler(25)

        @JvmField
        var nextId = 0
    }

    @Suppress("MemberVisibilityCanBePrivate")
    @JvmField
    val id: Int = synchronized(idCounter) { nextId++ }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VectorPath) return false

        if (name != other.name) return false
        if (!DpCompare.areEqual(pivotX, other.pivotX)) return false
        if (!DpCompare.areEqual(pivotY, other.pivotY)) return false
        if (scaleX != other.scaleX) return false
        if (scaleY != other.scaleY) return false
        if (clipData != other.clipData) return false
        if (!ColorConstants.sameColor(fillColor, other.fillColor)) return false
        if (!ColorValues.sameMode(fillType, other.fillType)) return false
        if (isStroke != other.isStroke) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + pivotX.hashCode()
        result = 31 * result + pivotY.hashCode()
        result = 31 * result + scaleX.hashCode()
        result = 31 * result + scaleY.hashCode()
        result = 31 * result + clipData.hashCode()
        result = 31 * result + fillColor.hashCode()
        // fillType is already an Int, so it is mixed in directly instead of through hashCode.
        result = 31 * result + (fillType)
        result = 31 * result + isStroke.hashCode()
        return result
    }
}
