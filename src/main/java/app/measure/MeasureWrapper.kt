package app.measure

import common.MeasureHandle
import functions.Action1
import unit.Dimensions

// Takes its width and height from the dimensions of the current provider.
class MeasureWrapper : Dimensions {
    public var handle: MeasureHandle? = null
    var provider: MeasureProvider = ItemKeyLambda.DEFAULT
    /**
     * Reads the provider on every access, so assigning a new provider changes the size at once.
     */
    override val width: Float get() = provider.dimensions().width
    fun attach(callback: Action1): MeasureHandle {
        return MeasureHandle().also {
            it.callback = callback
            // Each attach replaces the stored handle.
            handle = it
        }
    }

    override val height: Float get() = provider.dimensions().height
}
