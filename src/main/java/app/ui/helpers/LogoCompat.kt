// The app logo image D_2.a(modifier, contentScale) called with an explicit composer from Kotlin (app/account/AccountLambdas), through LogoShim.
package app.ui.helpers

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

fun D_2.Companion.a(modifier: Modifier, contentScale: ContentScale, composer: Composer, changed: Int) =
    LogoShim.a(modifier, contentScale, composer, changed)
