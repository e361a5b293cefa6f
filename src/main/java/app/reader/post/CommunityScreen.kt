package app.reader.post

import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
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
import app.post.PostRepository
import app.profile.HotPostRepository
import app.ui.content.erased
import app.settings.AppSettingsRepository
import com.telvanix.reader.data.api.PostCreateBody
import com.telvanix.reader.data.api.BackendClient
import com.telvanix.reader.data.api.PostItem
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private val FEEDS = listOf("square" to "广场", "following" to "关注", "hot" to "热门")

/**
 * Route `community` (书友圈): feed and topic chips, keyword search, pull to refresh, paging near the
 * end; post cards with like, delete (mine, after confirming) and the author's profile; 发帖.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CommunityScreen(navController: NavController) {
    val viewModel: SquareViewModel = viewModel()
    val context = LocalContext.current
    val state by viewModel.state.collectAsState()
    var publishing by remember { mutableStateOf(false) }
    var deleting by remember { mutableStateOf<PostItem?>(null) }
    var keyword by remember { mutableStateOf("") }
    var opened by remember { mutableStateOf<String?>(null) }
    val listState = rememberLazyListState()
    val followState = remember { mutableStateOf(mapOf<String, Boolean>()) }
    LaunchedEffect(viewModel) {
        val user = AppSettingsRepository(context.applicationContext).getToken()?.let {
            AppSettingsRepository(context.applicationContext).getUserName()
        }
        TitleUpdateCoroutine(viewModel, mutableStateOf(user), null).erased<suspend CoroutineScope.() -> Unit>().invoke(this)
    }
    val nearEnd = remember { derivedStateOf { (listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0) >= listState.layoutInfo.totalItemsCount - 2 } }
    LaunchedEffect(nearEnd.value, state.page, state.totalPages) {
        ScrollCoroutine(viewModel, nearEnd, null).erased<suspend CoroutineScope.() -> Unit>().invoke(this)
    }
    Scaffold(topBar = {
        TopAppBar(title = { Text("书友圈") }, actions = {
            TextButton(onClick = { navController.navigate("reading-stats") }) { Text("阅读成就") }
            TextButton(onClick = { publishing = true }, modifier = Modifier.testTag("post-publish")) { Text("发帖") }
        })
    }) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            Row(Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 12.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                FEEDS.forEach { (key, label) -> FilterChip(state.feed == key, { viewModel.setChannel(key) }, { Text(label) }) }
            }
            Row(Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 12.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                FilterChip(state.selectedTopicId == null, { viewModel.setSort(null) }, { Text("全部") })
                state.topics.forEach { topic -> FilterChip(state.selectedTopicId == topic.id, { viewModel.setSort(topic.id) }, { Text("#" + topic.name) }) }
            }
            Row(Modifier.padding(horizontal = 12.dp)) {
                OutlinedTextField(keyword, { keyword = it }, Modifier.weight(1f).testTag("post-search"), placeholder = { Text("搜索动态") }, singleLine = true)
                TextButton(onClick = { viewModel.search(keyword) }) { Text("搜索") }
            }
            state.error?.let { Text(it, color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(12.dp)) }
            PullToRefreshBox(state.isLoading, { viewModel.refresh() }, Modifier.fillMaxSize()) {
                LazyColumn(Modifier.fillMaxSize(), listState, PaddingValues(12.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    items(state.posts, key = { it.id }) { post ->
                        PostCard(post, post.author?.id == state.accountId && state.accountId != null,
                            onAuthor = { navController.navigate("user/${post.author?.id}") },
                            onLike = {
                                if (state.accountId == null) {
                                    Toast.makeText(context, "请先登录后再点赞", Toast.LENGTH_SHORT).show()
                                    navController.navigate("account")
                                } else viewModel.viewModelScope.launch { LikePostAction(post.id, viewModel) { _, _ -> }() }
                            },
                            onDelete = { deleting = post },
                            following = followState.value[post.author?.id],
                            onFollow = {
                                val author = post.author?.id
                                if (state.accountId == null) navController.navigate("account")
                                else if (author != null) viewModel.viewModelScope.launch {
                                    HotPostRepository.followUser(author).onSuccess { followState.value = followState.value + (author to it) }
                                        .onFailure { Toast.makeText(context, it.message ?: "操作失败", Toast.LENGTH_SHORT).show() }
                                }
                            },
                            onOpen = { opened = post.id },
                            onReport = {
                                val host = app.reader.ui2.ReaderStateHolder(context, mutableStateOf(false))
                                viewModel.viewModelScope.launch(block = app.reader.ui2.ReportAction(post.id, "不当内容", host))
                            })
                    }
                    if (!state.isLoading && state.posts.isEmpty()) item { Text("还没有动态", color = MaterialTheme.colorScheme.onSurfaceVariant) }
                }
            }
        }
    }
    if (publishing) PublishDialog(state.accountId != null, { publishing = false }, { navController.navigate("account") }) { text, images ->
        viewModel.viewModelScope.launch {
            runCatching { BackendClient.api.createPost(PostCreateBody(text, images, null)) }
                .onSuccess { publishing = false; viewModel.refresh() }
                .onFailure { Toast.makeText(context, it.message ?: "发布失败", Toast.LENGTH_SHORT).show() }
        }
    }
    opened?.let { id ->
        PostDetailDialog(id, state.accountId != null, { opened = null; viewModel.refresh() }) {
            opened = null
            navController.navigate("user/$it")
        }
    }
    deleting?.let { post ->
        AlertDialog(
            onDismissRequest = { deleting = null },
            title = { Text("删除动态") },
            text = { Text("确定删除这条动态吗？此操作不可恢复（含其全部评论）。") },
            confirmButton = {
                TextButton(onClick = {
                    deleting = null
                    DeletePostHandler(viewModel.viewModelScope, false, viewModel, context)(post.id)
                }, Modifier.testTag("post-confirm-delete")) { Text("删除") }
            },
            dismissButton = { TextButton(onClick = { deleting = null }) { Text("取消") } },
        )
    }
}

@Composable
private fun PostCard(
    post: PostItem,
    mine: Boolean,
    onAuthor: () -> Unit,
    onLike: () -> Unit,
    onDelete: () -> Unit,
    following: Boolean?,
    onFollow: () -> Unit,
    onOpen: () -> Unit,
    onReport: () -> Unit,
) {
    Card(Modifier.fillMaxWidth().testTag("post-${post.id}")) {
        Column(Modifier.padding(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(post.author?.name ?: "", style = MaterialTheme.typography.titleSmall, modifier = Modifier.weight(1f).clickable(onClick = onAuthor))
                if (!mine) TextButton(onClick = onFollow) { Text(if (following == true) "已关注" else "关注") }
            }
            Text(post.content, Modifier.clickable(onClick = onOpen), style = MaterialTheme.typography.bodyMedium)
            post.booklist?.let { Text("书单：" + it.title, style = MaterialTheme.typography.bodySmall) }
            if (post.imageUrls.isNotEmpty()) Text("[图片 ${post.imageUrls.size}]", style = MaterialTheme.typography.bodySmall)
            Row {
                TextButton(onClick = onLike) { Text((if (post.liked) "已赞 " else "赞 ") + post.likeCount) }
                Text("评论 ${post.commentCount}", Modifier.padding(12.dp), style = MaterialTheme.typography.bodySmall)
                if (mine) TextButton(onClick = onDelete) { Text("删除") } else TextButton(onClick = onReport) { Text("举报") }
            }
        }
    }
}

/** 发帖: the text and up to 9 http(s) image links, one a line. */
@Composable
private fun PublishDialog(loggedIn: Boolean, onDismiss: () -> Unit, onLogin: () -> Unit, onPublish: (String, List<String>) -> Unit) {
    var text by remember { mutableStateOf("") }
    var links by remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("发帖") },
        text = {
            if (!loggedIn) Text("发帖需要先登录账号") else Column {
                OutlinedTextField(text, { text = it }, Modifier.testTag("post-text"), label = { Text("正文") })
                OutlinedTextField(links, { links = it }, label = { Text("配图链接") }, placeholder = { Text("可选，每行一个图片链接(http/https)") })
            }
        },
        confirmButton = {
            if (!loggedIn) TextButton(onClick = { onDismiss(); onLogin() }) { Text("去登录") }
            else TextButton(onClick = {
                onPublish(text.trim(), links.lines().map { it.trim() }.filter { it.startsWith("http") }.take(9))
            }, enabled = text.isNotBlank()) { Text("发布") }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("取消") } },
    )
}

/** A post with its comments (评论区) and, signed in, the reply box. */
@Composable
private fun PostDetailDialog(postId: String, loggedIn: Boolean, onClose: () -> Unit, onUser: (String) -> Unit) {
    val context = LocalContext.current
    val scope = androidx.compose.runtime.rememberCoroutineScope()
    var detail by remember { mutableStateOf<com.telvanix.reader.data.api.PostDetail?>(null) }
    var reply by remember { mutableStateOf("") }
    var reloads by remember { mutableStateOf(0) }
    var me by remember { mutableStateOf<String?>(null) }
    var deleting by remember { mutableStateOf<com.telvanix.reader.data.api.PostCommentItem?>(null) }
    LaunchedEffect(Unit) { me = AppSettingsRepository(context.applicationContext).let { s -> s.getToken()?.let { s.getUserName() } } }
    LaunchedEffect(postId, reloads) {
        PostRepository.getPost(postId).onSuccess { detail = it }
            .onFailure { Toast.makeText(context, it.message ?: "加载失败", Toast.LENGTH_SHORT).show(); onClose() }
    }
    AlertDialog(
        onDismissRequest = onClose,
        text = {
            val d = detail
            if (d == null) Text("加载中…") else Column(Modifier.verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(d.author?.name.orEmpty(), Modifier.clickable { d.author?.id?.let(onUser) }, style = MaterialTheme.typography.titleSmall)
                Text(d.content)
                Text("评论区", style = MaterialTheme.typography.titleSmall)
                if (d.comments.isEmpty()) Text("还没有评论，来抢沙发～", color = MaterialTheme.colorScheme.onSurfaceVariant)
                d.comments.forEach { c ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text("${c.author?.name.orEmpty()}：${c.content}", Modifier.weight(1f))
                        if (c.author?.id != null && c.author?.id == me) TextButton(onClick = { deleting = c }, Modifier.testTag("comment-delete-${c.id}")) { Text("删除") }
                    }
                }
                if (loggedIn) Row {
                    OutlinedTextField(reply, { reply = it }, Modifier.weight(1f).testTag("post-reply"), placeholder = { Text("说点什么…") })
                    TextButton(onClick = {
                        scope.launch {
                            PostRepository.postReply(postId, reply.trim(), emptyList(), null)
                                .onSuccess { reply = ""; reloads++ }
                                .onFailure { Toast.makeText(context, it.message ?: "发送失败", Toast.LENGTH_SHORT).show() }
                        }
                    }, enabled = reply.isNotBlank()) { Text("发送") }
                }
            }
        },
        confirmButton = { TextButton(onClick = onClose) { Text("关闭") } },
    )
    deleting?.let { c ->
        AlertDialog(
            onDismissRequest = { deleting = null },
            title = { Text("删除评论") },
            text = { Text("确定删除这条评论吗？其楼中楼也会一并删除，且不可恢复。") },
            confirmButton = {
                TextButton(onClick = {
                    deleting = null
                    detail?.let { d -> scope.launch { DeleteCommentAction(d, c, { reloads++ }, context)() } }
                }, Modifier.testTag("comment-confirm-delete")) { Text("删除") }
            },
            dismissButton = { TextButton(onClick = { deleting = null }) { Text("取消") } },
        )
    }
}
