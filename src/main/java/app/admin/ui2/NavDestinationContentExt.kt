// Maps ComposeNavigator.Destination.content (internal in navigation-compose) for ListItemComposable, through NavDestinationContent (Java).
package app.admin.ui2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator
import app.ui.content.erased

internal val ComposeNavigator.Destination.content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
    get() = NavDestinationContent.of(this).erased()
