// Calls the @Composable logo image D_2.a(modifier, contentScale) with an explicit composer (Java can; Kotlin can't).
package app.ui.helpers;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

final class LogoShim {
    private LogoShim() {}

    static void a(Modifier modifier, ContentScale contentScale, Composer composer, int changed) {
        D_2.a(modifier, contentScale, composer, changed);
    }
}
