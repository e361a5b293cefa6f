package theme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** The reading-level card's background (AppColors.levelCardBrush): primary into accent. */
fun levelCardBrush(): Brush = Brush.linearGradient(listOf(Color(AppColors.primary.toULong()), Color(AppColors.levelCardEnd.toULong())))
