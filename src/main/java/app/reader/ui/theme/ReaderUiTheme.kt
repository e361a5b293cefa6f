// The reader screens' theme values (app.reader.ui.theme.*), taken from the one colour class theme.AppColors.
package app.reader.ui.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme.AppColors

val AccentColor = Color(AppColors.accent.toULong())

val HeartColor = Color(AppColors.heart.toULong())

val CardCornerRadius = 16.dp
