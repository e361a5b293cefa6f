// Written for ProfileContentLambda's follow / block buttons: theme.AppTheme's values, on theme.AppColors (packed colours, dp as Float).
package theme

import androidx.compose.ui.graphics.Brush

object AppTheme {
    val primary: Long = AppColors.primary
    val accent: Long = AppColors.accent
    val cardBackground: Long = AppColors.cardBackground
    val cornerRadius: Float = AppColors.CardCornerRadius
    fun primaryGradient(): Brush = AppColors.primaryBrush()
}
