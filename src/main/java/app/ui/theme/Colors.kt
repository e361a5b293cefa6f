package app.ui.theme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import theme.AppColors

// The colours imported from app.ui.theme, read from the one colour class theme.AppColors.
val Primary = Color(AppColors.primary.toULong())
val TextSecondary = Color(AppColors.textSecondary.toULong())
val TextHint = Color(AppColors.muted.toULong())
val GlassTextPrimary = Color(AppColors.textPrimary.toULong())
val GlassTextSecondary = Color(AppColors.textSecondary.toULong())
val GlassAccentBrush = Brush.linearGradient(listOf(Color(AppColors.primary.toULong()), Color(AppColors.accentLight.toULong())))
// TitleColor: the sheet titles' colour (SheetContentLambda's 编辑推荐语), the primary text colour.
val TitleColor = Color(AppColors.textPrimary.toULong())
