/*
 * Picks one screen composable for an integer kind. It passes the NavController and, for routes
 * that take arguments, string arguments read from the back-stack entry's bundle. A missing bundle
 * or key becomes an empty string rather than null, and a kind that is not listed draws nothing.
 */
package app.ui.content

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.reader.detail.BookDetailScreen
import app.reader.detail.CharacterScreen
import app.reader.SearchScreen

/** The screen of each NavGraph kind, with the route's arguments read from the back-stack entry. */
@Composable
fun RouteScreen(navController: NavController, kind: Int, entry: NavBackStackEntry) {
    // Kinds are matched by value, not by position. Kinds 1 and 0 read id, 15 reads slug, 16 reads
    // characterId, and 19 reads bookSlug.
    when (kind) {
        2 -> app.admin.ui.HomeScreen(navController)
        6 -> app.admin.ui.BookLibraryScreen(navController)
        9 -> app.bookshelf.BookshelfScreen(navController)
        17 -> app.reader.ui2.BooklistsPlazaScreen(navController)
        14 -> app.reader.post.CommunityScreen(navController)
        1 -> app.profile.UserProfileScreen(navController, entry.arguments?.getString("id").orEmpty())
        3 -> app.profile.ReadingStatsScreen(navController)
        12 -> app.profile.UserCenterScreen(navController)
        0 -> app.reader.ui2.BooklistDetailScreen(navController, entry.arguments?.getString("id").orEmpty())
        4 -> app.account.SettingsRouteScreen(navController)
        13 -> app.account.AccountRouteScreen(navController)
        5 -> app.admin.ui2.CreatorCenterScreen(navController)
        8 -> app.admin.ui2.BookAdminScreen(navController)
        10 -> app.admin.ui2.AnnouncementAdminScreen(navController)
        // The only screen here that gets no NavController; it receives only the src and bookId
        // arguments, each empty when absent.
        7 -> app.admin.ui2.CharacterAdminScreen(entry.arguments?.getString("src").orEmpty(), entry.arguments?.getString("bookId").orEmpty())
        15 -> BookDetailScreen(navController, entry.arguments?.getString("slug").orEmpty())
        16 -> CharacterScreen(navController, entry.arguments?.getString("characterId").orEmpty())
        11 -> app.note.PluginPlazaScreen(navController)
        19 -> app.reader.SegmentCommentsScreen(navController, entry.arguments?.getString("bookSlug").orEmpty())
        // Reads both bookSlug and chapterId. The first callback pops the back stack, and the
        // second does nothing.
        18 -> SearchScreen(entry.arguments?.getString("bookSlug").orEmpty(), entry.arguments?.getString("chapterId").orEmpty(), { navController.popBackStack() }, {})
    }
}
