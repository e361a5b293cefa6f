// Own piece for the app/path/nodes vector copy (Compose VNode): a drawable node that reports invalidation to its listener.
package app.path.nodes

import drawing.DrawingScope

abstract class VectorNode {
    open var invalidateListener: ((VectorNode) -> Unit)? = null

    fun invalidate() {
        invalidateListener?.invoke(this)
    }

    abstract fun draw(drawScope: DrawingScope)
}
