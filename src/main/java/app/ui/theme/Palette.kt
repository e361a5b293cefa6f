package app.ui.theme

import androidx.compose.ui.graphics.Color
import theme.AppColors

/** Named colours that Kotlin screens import from app.ui.theme, taken from theme.AppColors. */
val Primary = Color(AppColors.primary.toULong())
val TextSecondary = Color(AppColors.textSecondary.toULong())
