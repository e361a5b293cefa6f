// Own piece app.measure.ItemKeyLambda (MeasureWrapper's initial provider ItemKeyLambda.DEFAULT): the default provider measures nothing, 0 x 0.
package app.measure

import unit.Dimensions

class ItemKeyLambda : MeasureProvider, Dimensions {
    override val width: Float get() = 0f
    override val height: Float get() = 0f

    override fun dimensions(): Dimensions = this

    companion object {
        @JvmField
        val DEFAULT = ItemKeyLambda()
    }
}
