package app.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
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
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.reader.post.ReadingPanelContent
import app.reader.ui2.ReaderStateHolder as ToastHost
import app.settings.AppSettingsRepository
import com.telvanix.reader.data.api.BooklistSummary
import com.telvanix.reader.data.api.PostItem
import com.telvanix.reader.data.api.UserBookshelfItem
import kotlinx.coroutines.launch

private val TABS = listOf(ProfileTab.POSTS to "动态", ProfileTab.BOOKLISTS to "书单", ProfileTab.BOOKSHELF to "书架")

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TitledScreen(title: String, navController: NavController, content: @Composable (PaddingValues) -> Unit) {
    Scaffold(topBar = {
        TopAppBar(title = { Text(title) }, navigationIcon = { TextButton(onClick = { navController.popBackStack() }) { Text("返回") } })
    }, content = content)
}

/**
 * Route `user/{id}`: header with counts and the reading level, block/unblock (not on my own
 * profile, which SessionCheck recognises), tabs 动态/书单/书架 and the badges.
 */
@Composable
fun UserProfileScreen(navController: NavController, userId: String) {
    val viewModel: ProfileViewModel = viewModel(key = "profile-$userId")
    val context = LocalContext.current
    val isSelf = remember { mutableStateOf(false) }
    LaunchedEffect(userId) { SessionCheck(isSelf, context, userId, viewModel).run() }
    val state = viewModel.state.value
    TitledScreen("个人主页", navController) { padding ->
        val profile = state.profile
        if (profile == null) {
            Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                if (state.isLoading) CircularProgressIndicator() else Text(state.error ?: "加载失败")
            }
            return@TitledScreen
        }
        LazyColumn(Modifier.fillMaxSize().padding(padding), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            item {
                Column {
                    Text(profile.name.ifEmpty { profile.id }, style = MaterialTheme.typography.headlineSmall)
                    Text("动态 ${profile.postCount} · 书单 ${profile.booklistCount}", style = MaterialTheme.typography.bodySmall)
                    profile.stats?.let { Text("Lv.${it.level} · 连续打卡 ${it.streakDays} 天 · 累计阅读 ${it.totalMin / 60}h") }
                    if (!isSelf.value) Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        if (!profile.isBlocked) Button(onClick = {
                            viewModel.viewModelScope.launch {
                                HotPostRepository.followUser(profile.id).onSuccess { LoadProfileAction(viewModel, userId).run() }
                                    .onFailure { android.widget.Toast.makeText(context, it.message ?: "操作失败", android.widget.Toast.LENGTH_SHORT).show() }
                            }
                        }, Modifier.testTag("profile-follow")) { Text(if (profile.isFollowing) "已关注" else "关注") }
                        OutlinedButton(onClick = {
                            val host = ToastHost(context, mutableStateOf(false))
                            viewModel.viewModelScope.launch {
                                BlockUserAction(profile.id, host).run()
                                if (host.state.value == true) LoadProfileAction(viewModel, userId).run()
                            }
                        }, Modifier.testTag("profile-block")) { Text(if (profile.isBlocked) "取消拉黑" else "拉黑") }
                    }
                }
            }
            item {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    TABS.forEach { (tab, label) -> FilterChip(state.tab == tab, { viewModel.selectTab(userId, tab) }, { Text(label) }) }
                }
            }
            val entries = when (state.tab) {
                ProfileTab.POSTS -> state.posts
                ProfileTab.BOOKLISTS -> state.booklists
                ProfileTab.BOOKSHELF -> state.bookshelf
            }
            if (entries.isEmpty()) item {
                when (state.tab) {
                    ProfileTab.POSTS -> EmptyStateSection.NO_POSTS_SECTION.Content()
                    ProfileTab.BOOKLISTS -> EmptyStateSection.NO_BOOKLISTS_SECTION.Content()
                    ProfileTab.BOOKSHELF -> EmptyStateSection.EMPTY_SHELF_SECTION.Content()
                }
            }
            if (state.tab == ProfileTab.POSTS) items(entries.size) { BadgeOrPostItem(1, entries).Item(it) }
            else items(entries) { entry -> ProfileEntry(entry, navController) }
            item { EmptyStateSection.BADGE_SECTION.Content() }
            if (profile.badges.isEmpty()) item { EmptyStateSection.NO_BADGE_SECTION.Content() }
            items(profile.badges.size) { BadgeOrPostItem(0, profile.badges).Item(it) }
        }
    }
}

@Composable
private fun ProfileEntry(entry: NicheItem, navController: NavController) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp)) {
            when (entry) {
                is BooklistSummary -> Text(entry.title, Modifier.clickable { navController.navigate("booklist/${entry.id}") })
                is UserBookshelfItem -> Text(entry.title ?: entry.bookId, Modifier.clickable { navController.navigate("detail/${entry.bookId}") })
            }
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
    TitledScreen("阅读成就", navController) { padding -> page(padding) }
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
    TitledScreen("用户中心", navController) { padding ->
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
