/*
 * Two composables with fixed text. One is a full-screen splash showing the app name centred on the
 * primary colour, and the other is the same name as a semi-bold title.
 */
package app.ui.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight

/** The splash screen (ContentLambda2.splashContent). */
@Composable
fun SplashScreen() {
    // Fills the screen and centres its single child both vertically and horizontally.
    Column(
        Modifier.fillMaxSize().background(MaterialTheme.colorScheme.primary),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // onPrimary is the theme's text colour for the primary background, so the name contrasts
        // with it.
        Text("Telvanix 阅读", color = MaterialTheme.colorScheme.onPrimary, style = MaterialTheme.typography.headlineMedium)
    }
}

/** The app title (ContentLambda2.titleContent). */
@Composable
fun AppTitle() {
    // The explicit fontWeight overrides the weight that comes with titleLarge.
    Text("Telvanix 阅读", style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.SemiBold)
}
