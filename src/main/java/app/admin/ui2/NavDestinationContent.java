// Maps navigation-compose's internal ComposeNavigator.Destination.content for ListItemComposable's copy of the NavHost entry content: Java reaches its getter.
package app.admin.ui2;

import androidx.navigation.compose.ComposeNavigator;

final class NavDestinationContent {
    private NavDestinationContent() {}

    static Object of(ComposeNavigator.Destination destination) {
        return destination.getContent$navigation_compose_release();
    }
}
