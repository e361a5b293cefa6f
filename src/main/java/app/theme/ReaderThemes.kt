package app.theme

import androidx.compose.ui.graphics.Color

/** One reader colour scheme: text on background. */
data class ReaderTheme(val textColor: Color, val background: Color) : FontConfig(textColor.value.toLong()) // FontConfig: TextLabelComposable reads color from Java

/** The reader's themes, chosen by ReaderSettings.themeIndex. */
object ReaderThemes {
    val all = listOf(
        ReaderTheme(Color(0xFF222222), Color(0xFFFAF8F3)),
        ReaderTheme(Color(0xFF3B2F1E), Color(0xFFF3E7C9)),
        ReaderTheme(Color(0xFF253A26), Color(0xFFD8ECD3)),
        ReaderTheme(Color(0xFFB8B8B8), Color(0xFF1B1B1D)),
    )
}
