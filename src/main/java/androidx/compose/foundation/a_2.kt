// Maps androidx.compose.foundation.a_2 (renamed library name: ClickableKt): f(modifier, enabled, onClickLabel, onClick, mask) = clickable (mask 7: enabled, label and role left at their defaults).
package androidx.compose.foundation

import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic fun f(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> Any?, mask: Int): Modifier =
        modifier.clickable(enabled = if (mask and 1 != 0) true else enabled, onClickLabel = onClickLabel) { onClick() }
    /** b(modifier, color, shape) = background (packed colour). */
    @JvmStatic fun b(modifier: Modifier, color: Long, shape: androidx.compose.ui.graphics.Shape): Modifier =
        modifier.background(androidx.compose.ui.graphics.Color(color.toULong()), shape)
    /** a(modifier, brush) = background(brush) (ProfileContentLambda's follow button). */
    @JvmStatic fun a(modifier: Modifier, brush: androidx.compose.ui.graphics.Brush): Modifier = modifier.background(brush)
    /** b(modifier, color, shape) with a Color (BookDetailLambda's cover backdrop, ColorScheme.r) = background. */
    fun b(modifier: Modifier, color: androidx.compose.ui.graphics.Color, shape: androidx.compose.ui.graphics.Shape): Modifier =
        modifier.background(color, shape)
}
