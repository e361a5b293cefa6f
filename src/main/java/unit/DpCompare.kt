// Maps unit.DpCompare (Compose Dp equality, Dp.equals-impl0): areEqual compares two Dp values as floats.
package unit

object DpCompare {
    @JvmStatic
    fun areEqual(a: Float, b: Float): Boolean = a.compareTo(b) == 0
}
