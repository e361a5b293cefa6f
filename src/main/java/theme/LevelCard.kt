package theme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/** Filled buttons' background (AppColors.primaryBrush): the primary colour. */
fun primaryBrush(): Brush = SolidColor(Color(AppColors.primary.toULong()))

/** The reading-level card's background (AppColors.levelCardBrush): primary into accent. */
fun levelCardBrush(): Brush = Brush.linearGradient(listOf(Color(AppColors.primary.toULong()), Color(AppColors.levelCardEnd.toULong())))
