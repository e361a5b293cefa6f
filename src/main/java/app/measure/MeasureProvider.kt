// Own piece app.measure.MeasureProvider (read by MeasureWrapper): gives the current dimensions.
package app.measure

import unit.Dimensions

interface MeasureProvider {
    fun dimensions(): Dimensions
}
