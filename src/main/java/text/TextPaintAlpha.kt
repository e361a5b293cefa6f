// Own piece text.applyAlpha (Compose TextPaint.setAlpha(Float) used by StyledTextPaint): sets the paint alpha from 0..1, leaving it for NaN.
package text

import android.text.TextPaint
import kotlin.math.roundToInt

fun TextPaint.applyAlpha(alpha: Float) {
    if (!alpha.isNaN()) {
        setAlpha((alpha.coerceIn(0f, 1f) * 255).roundToInt())
    }
}
