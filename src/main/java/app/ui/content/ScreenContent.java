package app.ui.content;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import kotlin.jvm.functions.Function4;

/**
 * A route's content for NavGraph: (AnimatedContentScope, NavBackStackEntry, Composer, changed) -> the screen of
 * the given kind, with the route's arguments.
 */
public final class ScreenContent implements Function4<Object, Object, Object, Object, Object> {
    public final NavController navController;
    public final int kind;

    public ScreenContent(NavController navController, int kind) {
        this.navController = navController;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object entry, Object composer, Object changed) {
        RouteScreensKt.RouteScreen(navController, kind, (NavBackStackEntry) entry, (Composer) composer, 0);
        return kotlin.Unit.INSTANCE;
    }
}
