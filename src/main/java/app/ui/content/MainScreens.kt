package app.ui.content

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Forum
import androidx.compose.material.icons.filled.LibraryBooks
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import annotation.JsonConfigLambda
import composition.ComposableLambda

/** The main screen's shared route transitions, its bottom tabs and the screen itself. */
object MainScreens {
    @JvmField val enterSlide: EnterTransition = slideInHorizontally(tween(300)) { it } + fadeIn(tween(300))
    @JvmField val exitSlide: ExitTransition = slideOutHorizontally(tween(300)) { -it / 3 } + fadeOut(tween(300))
    @JvmField val enterFade: EnterTransition = fadeIn(tween(250))
    @JvmField val exitFade: ExitTransition = fadeOut(tween(250))

    @JvmField val tabs: List<BottomTab> = listOf(
        BottomTab("home", Icons.Filled.Home, "首页"),
        BottomTab("bookshelf", Icons.Filled.LibraryBooks, "书架"),
        BottomTab("booklists", Icons.AutoMirrored.Filled.List, "书单"),
        BottomTab("community", Icons.Filled.Forum, "书友圈"),
        BottomTab("settings", Icons.Filled.Person, "我的"),
    )

    /** Routes that show the bottom bar. */
    @JvmField val tabRoutes: Set<String> = tabs.mapTo(LinkedHashSet()) { it.route }

    /** The main screen's NavController while it is shown (the start command opens its route through it). */
    @JvmField var navController: NavController? = null
}

/** Bottom bar (on the tab routes) around the NavHost that NavGraph(navController, 0) builds, starting at home. */
@Composable
fun MainAppContent() {
    val navController = rememberNavController()
    val entry by navController.currentBackStackEntryAsState()
    val route = entry?.destination?.route
    val graph = remember(navController) { NavGraph(navController, 0) }
    DisposableEffect(navController) {
        MainScreens.navController = navController
        onDispose { if (MainScreens.navController === navController) MainScreens.navController = null }
    }
    Scaffold(
        bottomBar = {
            if (route in MainScreens.tabRoutes) {
                NavigationBar {
                    MainScreens.tabs.forEach { tab ->
                        NavigationBarItem(
                            selected = route == tab.route,
                            onClick = {
                                if (route != tab.route) {
                                    @Suppress("UNCHECKED_CAST")
                                    navController.navigate(tab.route, JsonConfigLambda(14) as NavOptionsBuilder.() -> Unit)
                                }
                            },
                            icon = ComposableLambda(tab.hashCode(), BarLambda(tab, 0), true).erased(),
                            label = ComposableLambda(tab.hashCode() + 1, BarLambda(tab, 1), true).erased(),
                            modifier = Modifier.testTag("tab-" + tab.route),
                        )
                    }
                }
            }
        },
    ) { padding ->
        NavHost(
            navController = navController,
            startDestination = "home",
            modifier = Modifier.padding(padding),
            enterTransition = { MainScreens.enterFade },
            exitTransition = { MainScreens.exitFade },
        ) { graph(this) }
    }
}

/**
 * An unchecked cast to a composable function type: Kotlin's own cast checks the arity, which a ComposableLambda
 * (or a Java FunctionN handed to Compose) doesn't pass for arities other than 2.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> Any.erased(): T = this as T

/** Runs [content] with the caller's [composer] (the composable form the explicit-composer callers need). */
internal fun drawWith(composer: androidx.compose.runtime.Composer, content: @Composable () -> Unit) =
    content.erased<(androidx.compose.runtime.Composer, Int) -> Unit>()(composer, 0)
