// Own piece unit.Dimensions (used by app/measure/MeasureWrapper): a width and a height.
package unit

interface Dimensions {
    val width: Float
    val height: Float
}
