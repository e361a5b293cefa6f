package app.ui.content

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.reader.detail.BookDetailScreen
import app.reader.detail.CharacterScreen
import app.reader.SearchScreen

/** The screen of each NavGraph kind, with the route's arguments read from the back-stack entry. */
@Composable
fun RouteScreen(navController: NavController, kind: Int, entry: NavBackStackEntry) {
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
        7 -> app.admin.ui2.CharacterAdminScreen(entry.arguments?.getString("src").orEmpty(), entry.arguments?.getString("bookId").orEmpty())
        15 -> BookDetailScreen(navController, entry.arguments?.getString("slug").orEmpty())
        16 -> CharacterScreen(navController, entry.arguments?.getString("characterId").orEmpty())
        11 -> app.note.PluginPlazaScreen(navController)
        19 -> app.reader.SegmentCommentsScreen(navController, entry.arguments?.getString("bookSlug").orEmpty())
        18 -> SearchScreen(entry.arguments?.getString("bookSlug").orEmpty(), entry.arguments?.getString("chapterId").orEmpty(), { navController.popBackStack() }, {})
        else -> RouteTitle(ROUTE_TITLES[kind] ?: entry.destination.route.orEmpty())
    }
}

/** Titles of the routes whose screens are not joined yet. */
private val ROUTE_TITLES = mapOf(
    0 to "书单详情", 1 to "用户主页", 2 to "首页", 3 to "阅读统计", 4 to "我的", 5 to "创作者中心",
    6 to "书库", 7 to "角色管理", 8 to "书籍管理", 9 to "书架", 10 to "公告管理", 11 to "插件广场",
    12 to "个人中心", 13 to "账号", 14 to "书友圈", 15 to "书籍详情", 16 to "角色", 17 to "书单",
    18 to "阅读", 19 to "段评",
)

@Composable
private fun RouteTitle(title: String) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(title, style = MaterialTheme.typography.titleLarge)
    }
}
