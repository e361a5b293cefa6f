/*
 * Density whose dp and sp conversions go through a FontScaleConverter instead of plain scaling by
 * fontScale, so nonlinear font scaling is applied.
 */
package ui.unit

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.fontscaling.FontScaleConverter
import androidx.compose.ui.unit.sp

data class DensityWithConverter(override val density : Float, override val fontScale : Float, private val converter : FontScaleConverter) :Density{

    override fun Dp.toSp(): TextUnit = converter.convertDpToSp(value).sp

    override fun TextUnit.toDp(): Dp {
       // Any unit other than Sp fails the check with IllegalStateException.
       check(type == TextUnitType.Sp) { "Only Sp can convert to Px" }
       return Dp(converter.convertSpToDp(value))
    }
}
