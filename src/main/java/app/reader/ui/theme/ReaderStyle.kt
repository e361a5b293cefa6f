// The list rows' style values (app.reader.ui.theme.ReaderStyle, read by BookListItemContent), taken from theme.AppColors.
package app.reader.ui.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme.AppColors

object ReaderStyle {
    val cardCornerRadius = CardCornerRadius
    val cardBackground = Color.White
    val coverCornerRadius = 6.dp
    val coverBackground = Color(AppColors.surface.toULong())
    val textPrimary = Color(AppColors.textPrimary.toULong())
    val textSecondary = Color(AppColors.textSecondary.toULong())
    val accent = AccentColor
}
