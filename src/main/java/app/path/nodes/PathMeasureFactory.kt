/*
 * Builds lazily evaluated factories: mode 0 returns a PathMeasurer wrapping a new PathMeasure, and
 * any other mode returns Unit. The two shared instances cover these two modes.
 */
package app.path.nodes

import android.graphics.PathMeasure
import graphics.PathMeasurer
import kotlin.jvm.internal.Lambda

class PathMeasureFactory(arity: Int, @JvmField val mode: Int) : Lambda<Any>(arity), () -> Any {
    override fun invoke(): Any {
        return when (mode) {
            0 -> PathMeasurer(PathMeasure())
            else -> Unit
        }
    }

    companion object {
        @JvmField
        val createMeasure = PathMeasureFactory(0, 0)

        @JvmField
        val noOp = PathMeasureFactory(0, 1)
    }
}
