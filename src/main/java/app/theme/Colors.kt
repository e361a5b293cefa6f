package app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme.AppColors

// The colours and shapes imported from app.theme, read from the one colour class theme.AppColors.
val AccentColor = Color(AppColors.accent.toULong())
val TextPrimary = Color(AppColors.textPrimary.toULong())
val SurfaceColor = Color(AppColors.surface.toULong())
val CornerRadius = 12.dp
val TextSecondary = Color(AppColors.textSecondary.toULong())
val BrandPrimary = Color(AppColors.accent.toULong())
val DangerRed = Color(AppColors.error.toULong())
// AdminPanelContent's accent (cards, role label, icons) and its spinner colour.
val Accent = Color(AppColors.accent.toULong())
val LoadingColor = Color(AppColors.accent.toULong())
