/*
 * Defines the app's light and dark Material 3 colour schemes and the theme composable that applies
 * one of them to its content. The choice follows the system dark setting unless the caller passes
 * darkTheme.
 */
package app.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Only primary, secondary, background, surface and their on-colours are set here; every other
 * colour role keeps lightColorScheme's defaults.
 */
private val LightColors = lightColorScheme(
    primary = Color(0xFF2F6F62), onPrimary = Color.White,
    secondary = Color(0xFF8A5A2B), onSecondary = Color.White,
    background = Color(0xFFFAF7F2), onBackground = Color(0xFF1F1B16),
    surface = Color(0xFFFAF7F2), onSurface = Color(0xFF1F1B16),
)

private val DarkColors = darkColorScheme(
    primary = Color(0xFF8FD3C1), onPrimary = Color(0xFF00382E),
    secondary = Color(0xFFE6BE8A), onSecondary = Color(0xFF432C06),
    background = Color(0xFF15130F), onBackground = Color(0xFFEAE1D9),
    surface = Color(0xFF15130F), onSurface = Color(0xFFEAE1D9),
)

/** The app theme: Material 3 with the app's light or dark colours. */
@Composable
fun AppTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = if (darkTheme) DarkColors else LightColors, content = content)
}
