// material3 CircularProgressIndicator (indeterminate) with plain JVM parameter types, behind the renamed K.i2_2.a.
@file:JvmName("ProgressCompatKt")
package K

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp

/** Same parameters, order and defaults as CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap). */
@Composable
fun ProgressCompat(modifier: Modifier? = Modifier, color: Long = ProgressIndicatorDefaults.circularColor.value.toLong(),
    strokeWidth: Float = ProgressIndicatorDefaults.CircularStrokeWidth.value,
    trackColor: Long = ProgressIndicatorDefaults.circularIndeterminateTrackColor.value.toLong(),
    strokeCap: Int = -1) {
    // StrokeCap's Int value: 0 Butt, 1 Round, 2 Square; -1 (the default) takes the indicator's default cap.
    val cap = when (strokeCap) { -1 -> ProgressIndicatorDefaults.CircularIndeterminateStrokeCap
        1 -> StrokeCap.Round; 2 -> StrokeCap.Square; else -> StrokeCap.Butt }
    CircularProgressIndicator(modifier ?: Modifier, Color(color.toULong()), strokeWidth.dp, Color(trackColor.toULong()), cap)
}
