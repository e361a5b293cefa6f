// material3 HorizontalDivider with plain JVM parameter types (thickness in dp as Float, packed colour as Long), behind the renamed K.I0_2.d.
@file:JvmName("DividerCompatKt")
package K

import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun DividerCompat(
    modifier: Modifier? = Modifier,
    thickness: Float = DividerDefaults.Thickness.value,
    color: Long = DividerDefaults.color.value.toLong(),
) {
    HorizontalDivider(modifier ?: Modifier, thickness.dp, Color(color.toULong()))
}
