package app.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.admin.ui2.MenuScreenContent
import app.ui.content.erased
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.reader.post.ReadingPanelContent
import app.settings.AppSettingsRepository
import com.telvanix.reader.data.api.BooklistSummary
import com.telvanix.reader.data.api.UserBookshelfItem

/** A route's Scaffold under the first commit's top bar [topBar] (MenuScreenContent: title and back arrow). */
@Composable
private fun TitledScreen(topBar: Any, content: @Composable (PaddingValues) -> Unit) {
    Scaffold(topBar = topBar.erased(), content = content)
}

/**
 * Route `user/{id}`: ProfileContent (header, reading level, follow and block unless it is my own profile, which
 * SessionCheck recognises, tabs 动态/书单/书架) and after it the badges, which it lacks.
 */
@Composable
fun UserProfileScreen(navController: NavController, userId: String) {
    val viewModel: ProfileViewModel = viewModel(key = "profile-$userId")
    val context = LocalContext.current
    // Its actions toast where they resume: the view model's main-thread scope, not the composition's.
    val scope = viewModel.viewModelScope
    val isSelf = remember { mutableStateOf(false) }
    val blockState = remember { mutableStateOf(false) }
    LaunchedEffect(userId) { SessionCheck(isSelf, context, userId, viewModel).run() }
    val state = viewModel.state.value
    TitledScreen(MenuScreenContent({ navController.popBackStack() }, 7)) { padding ->
        val profile = state.profile
        if (profile == null) {
            Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                if (state.isLoading) CircularProgressIndicator() else Text(state.error ?: "加载失败")
            }
            return@TitledScreen
        }
        // ProfileContent's second slot hides the follow / block row: my own profile has none (guess from SessionCheck's use).
        val content = ProfileContent(profile, isSelf, scope, viewModel, userId, context, blockState, viewModel.state,
            { (it as? BooklistSummary)?.let { b -> navController.navigate("booklist/${b.id}") } },
            { (it as? UserBookshelfItem)?.let { b -> navController.navigate("detail/${b.bookId}") } })
        LazyColumn(Modifier.fillMaxSize().padding(padding), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            content(this)
            item { EmptyStateSection.BADGE_SECTION.Content() }
            if (profile.badges.isEmpty()) item { EmptyStateSection.NO_BADGE_SECTION.Content() }
            items(profile.badges.size) { BadgeOrPostItem(0, profile.badges).Item(it) }
        }
    }
}

/** Route `reading-stats` (阅读成就): the level and the stats row from the server, or the sign-in prompt. */
@Composable
fun ReadingStatsScreen(navController: NavController) {
    val state = remember { mutableStateOf(ReadingStatsUiState(null, true, null)) }
    LaunchedEffect(Unit) { ReadingStatsLoader(ReaderStateHolder(state)).run() }
    // The page is the first commit's ReadingPanelContent (kind 1): spinner, sign-in prompt with 去登录, or the stats list.
    val page = remember(navController) { ReadingPanelContent(state) { navController.navigate("account") } }
    TitledScreen(MenuScreenContent({ navController.popBackStack() }, 6)) { padding -> page(padding) }
}

/** Route `user-center` (用户中心): who is signed in, and the pages of the account. */
@Composable
fun UserCenterScreen(navController: NavController) {
    val context = LocalContext.current
    var user by remember { mutableStateOf<String?>(null) }
    LaunchedEffect(Unit) {
        val settings = AppSettingsRepository(context.applicationContext)
        user = settings.getToken()?.let { settings.getUserName() }
    }
    TitledScreen(MenuScreenContent({ navController.popBackStack() }, 12)) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(user ?: "游客", style = MaterialTheme.typography.headlineSmall)
            val me = user
            if (me == null) Button(onClick = { navController.navigate("account") }) { Text("去登录") }
            else TextButton(onClick = { navController.navigate("user/$me") }) { Text("个人主页") }
            TextButton(onClick = { navController.navigate("reading-stats") }) { Text("阅读成就") }
            TextButton(onClick = { navController.navigate("booklists") }) { Text("我的书单") }
            TextButton(onClick = { navController.navigate("community") }) { Text("书友圈") }
            TextButton(onClick = { navController.navigate("settings") }) { Text("设置") }
        }
    }
}
