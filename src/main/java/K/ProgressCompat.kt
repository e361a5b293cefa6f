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

// K.i2_2.b: LinearProgressIndicator(progress, modifier, color, trackColor, strokeCap, gapSize, drawStopIndicator); a 0 colour, cap or gap and a
// null stop indicator take the indicator's defaults (the only caller passes those).
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun LinearProgressCompat(progress: () -> Float, modifier: Modifier?, color: Long, trackColor: Long, strokeCap: Int, gapSize: Float,
    drawStopIndicator: (androidx.compose.ui.graphics.drawscope.DrawScope.() -> Unit)?) {
    val c = if (color == 0L) ProgressIndicatorDefaults.linearColor else Color(color.toULong())
    val cap = when (strokeCap) { 1 -> StrokeCap.Round; 2 -> StrokeCap.Square; else -> ProgressIndicatorDefaults.LinearStrokeCap }
    androidx.compose.material3.LinearProgressIndicator(
        progress, modifier ?: Modifier,
        c,
        if (trackColor == 0L) ProgressIndicatorDefaults.linearTrackColor else Color(trackColor.toULong()),
        cap,
        if (gapSize == 0f) ProgressIndicatorDefaults.LinearIndicatorTrackGapSize else gapSize.dp,
        drawStopIndicator ?: {
            ProgressIndicatorDefaults.drawStopIndicator(this, ProgressIndicatorDefaults.LinearTrackStopIndicatorSize, c, cap)
        },
    )
}
