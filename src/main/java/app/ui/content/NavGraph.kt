/*
 * Registers the app's screen routes on a NavGraphBuilder, or navigates to one of them from a
 * String id, depending on the kind fixed at construction. Kind 0 is the graph builder: each route
 * gets a ScreenContent made from the same navController and its own screen number, and some routes
 * also get enter, exit, pop-enter and pop-exit lambdas from RouteLambdas or TransitionLambdas.
 * Every other kind is a navigation callback that builds a route string from its argument and calls
 * navigate. The route strings built here, and in RouteUriBuilder, must match the patterns
 * registered in kind 0, or navigate finds no destination and throws.
 */
package app.ui.content

import android.net.Uri
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.ui.transitions.TransitionLambdas

/**
 * Builds the navigation graph (kind 0) or navigates to a route built from the given string (other kinds).
 */
class NavGraph(
    val navController: NavController,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * Every branch returns Unit, so callers get nothing back. The argument is cast without a
     * check, so a value of the wrong type, including null, throws instead of registering or
     * navigating.
     */
    override fun invoke(target: Any?): Any? {
        when (kind) {
            0 -> {
                // Only kind 0 expects a builder; all other kinds expect a String.
                val receiver = target as NavGraphBuilder
                // Each content lambda is wrapped by composableLambdaInstance with its own fixed
                // key, and the ScreenContent number picks the screen. Those numbers do not follow
                // route order: home uses 2 and booklist/{id} uses 0. Across the 20 routes, 0 to 19
                // each appear once.
                receiver.composable(
                    route = "home",
                    content = composableLambdaInstance(1690284529, true, ScreenContent(navController, 2)),
                )
                receiver.composable(
                    route = "booklibrary",
                    content = composableLambdaInstance(833372904, true, ScreenContent(navController, 6)),
                )
                receiver.composable(
                    route = "bookshelf",
                    content = composableLambdaInstance(-925986967, true, ScreenContent(navController, 9)),
                )
                receiver.composable(
                    route = "community",
                    content = composableLambdaInstance(1609620458, true, ScreenContent(navController, 14)),
                )
                receiver.composable(
                    route = "booklists",
                    content = composableLambdaInstance(-149739413, true, ScreenContent(navController, 17)),
                )
                // The id is declared as a String argument on the back stack entry. RouteLambdas
                // 24, 3 and 13 resolve to enterSlide, enterFade and exitFade, and the exit
                // transition comes from TransitionLambdas instead.
                receiver.composable(
                    route = "booklist/{id}",
                    arguments = listOf(navArgument("id") { type = NavType.StringType }),
                    enterTransition = RouteLambdas(24),
                    exitTransition = TransitionLambdas(24),
                    popEnterTransition = RouteLambdas(3),
                    popExitTransition = RouteLambdas(13),
                    content = composableLambdaInstance(-1909099284, true, ScreenContent(navController, 0)),
                )
                // Reached from kinds 2 and 7. RouteLambdas 14, 15, 16 and 18 give enterSlide,
                // exitSlide, enterFade and exitFade, in the slide-forward, fade-back order most
                // argument routes here use.
                receiver.composable(
                    route = "user/{id}",
                    arguments = listOf(navArgument("id") { type = NavType.StringType }),
                    enterTransition = RouteLambdas(14),
                    exitTransition = RouteLambdas(15),
                    popEnterTransition = RouteLambdas(16),
                    popExitTransition = RouteLambdas(18),
                    content = composableLambdaInstance(626508141, true, ScreenContent(navController, 1)),
                )
                // Takes no arguments. Only its enter transition comes from TransitionLambdas;
                // RouteLambdas 6, 17 and 19 give exitSlide, enterFade and exitFade.
                receiver.composable(
                    route = "reading-stats",
                    enterTransition = TransitionLambdas(25),
                    exitTransition = RouteLambdas(6),
                    popEnterTransition = RouteLambdas(17),
                    popExitTransition = RouteLambdas(19),
                    content = composableLambdaInstance(-1132851730, true, ScreenContent(navController, 3)),
                )
                // Routes registered without transition parameters keep the defaults of composable.
                receiver.composable(
                    route = "settings",
                    content = composableLambdaInstance(1402755695, true, ScreenContent(navController, 4)),
                )
                receiver.composable(
                    route = "creator",
                    content = composableLambdaInstance(-356604176, true, ScreenContent(navController, 5)),
                )
                // Reached from RouteUriBuilder with any kind other than 0, which encodes both
                // segments. RouteLambdas 20 to 23 map to enterSlide, exitSlide, enterFade and
                // exitFade.
                receiver.composable(
                    route = "character-admin/{src}/{bookId}",
                    arguments = listOf(
                        navArgument("src") { type = NavType.StringType },
                        navArgument("bookId") { type = NavType.StringType },
                    ),
                    enterTransition = RouteLambdas(20),
                    exitTransition = RouteLambdas(21),
                    popEnterTransition = RouteLambdas(22),
                    popExitTransition = RouteLambdas(23),
                    content = composableLambdaInstance(1459047644, true, ScreenContent(navController, 7)),
                )
                // All four transitions here come from TransitionLambdas, as they do for
                // announcement-admin below.
                receiver.composable(
                    route = "book-admin",
                    enterTransition = TransitionLambdas(15),
                    exitTransition = TransitionLambdas(16),
                    popEnterTransition = TransitionLambdas(17),
                    popExitTransition = TransitionLambdas(18),
                    content = composableLambdaInstance(-300312227, true, ScreenContent(navController, 8)),
                )
                receiver.composable(
                    route = "announcement-admin",
                    enterTransition = TransitionLambdas(19),
                    exitTransition = TransitionLambdas(20),
                    popEnterTransition = TransitionLambdas(21),
                    popExitTransition = TransitionLambdas(22),
                    content = composableLambdaInstance(-2059672098, true, ScreenContent(navController, 10)),
                )
                receiver.composable(
                    route = "plugin-plaza",
                    content = composableLambdaInstance(475935327, true, ScreenContent(navController, 11)),
                )
                receiver.composable(
                    route = "user-center",
                    content = composableLambdaInstance(-1283424544, true, ScreenContent(navController, 12)),
                )
                receiver.composable(
                    route = "account",
                    content = composableLambdaInstance(1252182881, true, ScreenContent(navController, 13)),
                )
                // The target of kinds 1, 3, 5, 6 and 10. Those kinds encode the slug, so a slug
                // holding "/" still fills the single {slug} segment.
                receiver.composable(
                    route = "detail/{slug}",
                    arguments = listOf(navArgument("slug") { type = NavType.StringType }),
                    enterTransition = TransitionLambdas(23),
                    exitTransition = TransitionLambdas(26),
                    popEnterTransition = TransitionLambdas(27),
                    popExitTransition = TransitionLambdas(28),
                    content = composableLambdaInstance(-507176990, true, ScreenContent(navController, 15)),
                )
                // Reached from the else branch of invoke. The enter transition comes from
                // TransitionLambdas, and RouteLambdas 0, 1 and 2 give exitSlide, enterFade and
                // exitFade.
                receiver.composable(
                    route = "character/{characterId}",
                    arguments = listOf(navArgument("characterId") { type = NavType.StringType }),
                    enterTransition = TransitionLambdas(29),
                    exitTransition = RouteLambdas(0),
                    popEnterTransition = RouteLambdas(1),
                    popExitTransition = RouteLambdas(2),
                    content = composableLambdaInstance(2028430435, true, ScreenContent(navController, 16)),
                )
                // Reached from RouteUriBuilder kind 0. RouteLambdas 4, 5, 7 and 8 give enterSlide,
                // exitSlide, enterFade and exitFade.
                receiver.composable(
                    route = "reader/{bookSlug}/{chapterId}",
                    arguments = listOf(
                        navArgument("bookSlug") { type = NavType.StringType },
                        navArgument("chapterId") { type = NavType.StringType },
                    ),
                    enterTransition = RouteLambdas(4),
                    exitTransition = RouteLambdas(5),
                    popEnterTransition = RouteLambdas(7),
                    popExitTransition = RouteLambdas(8),
                    content = composableLambdaInstance(269070564, true, ScreenContent(navController, 18)),
                )
                // RouteLambdas 9 to 12 give enterSlide, exitSlide, enterFade and exitFade, the
                // same pattern as reader.
                receiver.composable(
                    route = "segment-comments/{bookSlug}",
                    arguments = listOf(navArgument("bookSlug") { type = NavType.StringType }),
                    enterTransition = RouteLambdas(9),
                    exitTransition = RouteLambdas(10),
                    popEnterTransition = RouteLambdas(11),
                    popExitTransition = RouteLambdas(12),
                    content = composableLambdaInstance(-1490289307, true, ScreenContent(navController, 19)),
                )
                // Returned after all 20 routes are registered on the builder.
                return Unit
            }
            // Kinds 1, 3, 5, 6 and 10 behave the same way. For example, slug "a b/c" becomes
            // "detail/a%20b%2Fc", which matches detail/{slug} as a single segment.
            1 -> {
                val slug = target as String
                navController.navigate("detail/" + Uri.encode(slug))
                return Unit
            }
            // Kinds 2 and 7 insert the id as given, with no Uri.encode. For example, "42" becomes
            // "user/42".
            2 -> {
                val uid = target as String
                navController.navigate("user/$uid")
                return Unit
            }
            3 -> {
                val slug = target as String
                navController.navigate("detail/" + Uri.encode(slug))
                return Unit
            }
            // Kinds 4, 8 and 9 all build "booklist/" plus the raw id, so "7" becomes "booklist/7".
            4 -> {
                val bid = target as String
                navController.navigate("booklist/$bid")
                return Unit
            }
            5 -> {
                val slug = target as String
                navController.navigate("detail/" + Uri.encode(slug))
                return Unit
            }
            6 -> {
                val slug = target as String
                navController.navigate("detail/" + Uri.encode(slug))
                return Unit
            }
            7 -> {
                val id = target as String
                navController.navigate("user/$id")
                return Unit
            }
            8 -> {
                val id = target as String
                navController.navigate("booklist/$id")
                return Unit
            }
            9 -> {
                val id = target as String
                navController.navigate("booklist/$id")
                return Unit
            }
            10 -> {
                val slug = target as String
                navController.navigate("detail/" + Uri.encode(slug))
                return Unit
            }
            else -> {
                // Every kind not listed above lands here, including values above 10 and negative
                // ones. The id is encoded, so "x/y" becomes "character/x%2Fy".
                val characterId = target as String
                navController.navigate("character/" + Uri.encode(characterId))
                return Unit
            }
        }
    }
}
