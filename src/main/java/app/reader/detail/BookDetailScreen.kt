package app.reader.detail

import app.ui.content.erased
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.reader.ui.ReaderScreens2
import app.bookshelf.BookshelfRepository
import app.dto.BookDetailDto
import app.ui.content.NavGraph
import app.ui.content.RouteUriBuilder
import app.settings.AppSettingsRepository
import coil.compose.AsyncImage
import com.telvanix.reader.data.api.BooklistSummary
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Status labels of the header card. */
private fun statusLabel(status: String?): String = when (status?.uppercase()) {
    "ONGOING", "SERIAL", "连载中" -> "连载中"
    "COMPLETED", "FINISHED", "已完结" -> "已完结"
    "SWITCHED", "已切书" -> "已切书"
    "PAUSED", "HIATUS", "暂停中" -> "暂停中"
    else -> status ?: ""
}

/** The book detail screen (route detail/{slug}): header, actions, stats, characters, intro, chapters and comments. */
@Composable
fun BookDetailScreen(navController: NavController, slug: String, viewModel: BookDetailViewModel = viewModel()) {
    val context = LocalContext.current
    val stateHolder = viewModel.uiState.collectAsState()
    val state = stateHolder.value
    val scope = rememberCoroutineScope()
    val shelf = remember { BookshelfRepository(context) }
    val inShelf = remember { mutableStateOf(false) }
    val isUpdated = remember { mutableStateOf<Any?>(false) }
    // Loads the book and reports whether it stands on the shelf.
    LaunchedEffect(slug) {
        // The x2.i_2 loaders resume where their calls resume: on the main thread, so that the states they set are seen.
        withContext(Dispatchers.Main) { ShelfMembershipChecker(viewModel, slug, shelf, inShelf.erased(), null).erased<suspend CoroutineScope.() -> Unit>().invoke(this) }
    }
    // The toast pump: shows DetailUiState.toast once and clears it.
    LaunchedEffect(state.toast) {
        ErrorToastCoroutine(stateHolder.erased(), context, viewModel, null)
            .erased<suspend CoroutineScope.() -> Unit>().invoke(this)
    }
    // The 有更新 badge: marked when the book has more chapters than last seen, reported into isUpdated.
    LaunchedEffect(state.detail) {
        withContext(Dispatchers.Main) { UpdateSeenMarker(stateHolder.erased(), isUpdated, slug, null).erased<suspend CoroutineScope.() -> Unit>().invoke(this) }
    }
    LoadedPage(navController, state.detail?.name ?: "书籍详情", state.detail, state.error, { viewModel.loadBook(slug) }) { detail ->
        DetailList(navController, slug, detail, state, viewModel, shelf, inShelf, isUpdated, scope)
    }
}

@Composable
private fun DetailList(
    navController: NavController,
    slug: String,
    detail: BookDetailDto,
    state: DetailUiState,
    viewModel: BookDetailViewModel,
    shelf: BookshelfRepository,
    inShelf: MutableState<Boolean>,
    isUpdated: MutableState<Any?>,
    scope: CoroutineScope,
) {
    val chapters = detail.chapters.orEmpty()
    // The seen count PageLoader and ReaderStateHolder store, and UpdateSeenMarker compares with.
    val seenCount = detail.chapterCount ?: chapters.size
    // Opening a chapter records the seen count and clears the badge (ReaderStateHolder kind 0), then opens the reader.
    val openChapter = ReaderStateHolder(slug, seenCount, object : Action1 {
        override fun invoke(p1: Any?): Any? = RouteUriBuilder(navController, 0).invoke(slug, p1)
    }, isUpdated)
    val listState = rememberLazyListState()
    val draft = remember { mutableStateOf("") }
    val booklistSheet = remember { mutableStateOf(false) }
    LazyColumn(Modifier.fillMaxSize().testTag("detail-list"), state = listState) {
        item {
            Row(Modifier.padding(16.dp)) {
                AsyncImage(model = detail.coverUrl, contentDescription = detail.name, modifier = Modifier.size(90.dp, 120.dp))
                Spacer(Modifier.width(12.dp))
                Column {
                    Text(detail.name ?: "", style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.SemiBold)
                    Text(detail.author ?: "", color = MaterialTheme.colorScheme.onSurfaceVariant)
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        Text(statusLabel(detail.status), color = MaterialTheme.colorScheme.primary)
                        if (isUpdated.value == true) Text("有更新", color = MaterialTheme.colorScheme.error)
                    }
                    Text("${detail.wordCount ?: 0}字 · ${detail.chapterCount ?: chapters.size}章")
                }
            }
        }
        item {
            Row(Modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                val first = chapters.firstOrNull()
                Button(onClick = { if (first != null) TextCallbackLambda(first, openChapter).invoke() }) { Text("开始阅读") }
                OutlinedButton(onClick = LaunchLoadLambda(scope, shelf, slug, detail, first, seenCount, inShelf).erased()) {
                    Text(if (inShelf.value) "移出书架" else "加入书架")
                }
            }
            Row(Modifier.padding(horizontal = 8.dp)) {
                TextButton(onClick = LoadBooksLambda(viewModel, 0).erased()) { Text("下载整本（离线可读）") }
                TextButton(onClick = { booklistSheet.value = true }) { Text("加入书单") }
            }
            if (booklistSheet.value) BooklistSheet(viewModel, scope, slug, booklistSheet)
            if (state.isDownloading) {
                Column(Modifier.padding(horizontal = 16.dp)) {
                    Text("离线下载中 ${state.downloadDone}/${state.downloadTotal}")
                    LinearProgressIndicator(
                        progress = { if (state.downloadTotal == 0) 0f else state.downloadDone.toFloat() / state.downloadTotal },
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }
        }
        item {
            Column(Modifier.fillMaxWidth().padding(16.dp)) {
                val stats = state.stats
                val rating = state.rating
                Text("本月月票 ${stats?.voteMonth ?: 0}", modifier = Modifier.testTag("detail-votes"))
                Text("累计 ${stats?.voteCount ?: 0} · 浏览 ${stats?.viewCount ?: 0}", color = MaterialTheme.colorScheme.onSurfaceVariant)
                Text("评分 ${String.format("%.1f", rating?.avg ?: 0.0)}", modifier = Modifier.testTag("detail-rating"))
                Text("${rating?.count ?: 0} 人评分", color = MaterialTheme.colorScheme.onSurfaceVariant)
                Row {
                    for (star in 1..5) {
                        val lit = star <= (rating?.myScore ?: 0)
                        Text(
                            if (lit) "★" else "☆",
                            style = MaterialTheme.typography.headlineSmall,
                            color = MaterialTheme.colorScheme.primary,
                            modifier = Modifier.testTag("star-$star").clickable {
                                viewModel.viewModelScope.launch { SubmitRatingJob(slug, star, viewModel).run() }
                            }.padding(4.dp),
                        )
                    }
                }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedButton(onClick = LoadBooksLambda(viewModel, 1).erased()) { Text("投月票") }
                    // The catalogue's header comes after the header, actions and stats items and the shown optional ones.
                    val catalogIndex = 3 + listOf(state.ad != null, state.characters.isNotEmpty(), !detail.intro.isNullOrBlank()).count { it }
                    TextButton(onClick = { scope.launch { ReaderLoadSuspend(catalogIndex, listState).invoke(this) } }) { Text("目录") }
                }
                state.voteBalance?.let { Text("今日剩余 ${it.remaining}", color = MaterialTheme.colorScheme.onSurfaceVariant) }
            }
        }
        state.ad?.let { ad ->
            item {
                Text(
                    "推荐 · ${ad.title ?: ""}",
                    color = MaterialTheme.colorScheme.primary,
                    modifier = Modifier.fillMaxWidth().clickable {
                        scope.launch { AdClickSuspend(ad).invoke(this) }
                        ad.bookId?.let { NavGraph(navController, 1).invoke(it) }
                    }.padding(16.dp),
                )
            }
        }
        if (state.characters.isNotEmpty()) {
            item {
                Text("角色", style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(horizontal = 16.dp))
                LazyRow(Modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    items(state.characters) { c ->
                        AssistChip(onClick = { NavGraph(navController, 11).invoke(c.id) }, label = { Text("${c.name} · ${c.roleType ?: ""}") })
                    }
                }
            }
        }
        val intro = detail.intro
        if (intro != null && !intro.isBlank()) {
            item {
                Column(Modifier.padding(16.dp)) {
                    Text("简介", style = MaterialTheme.typography.titleMedium)
                    Text(intro)
                }
            }
        }
        item {
            Text("目录（共 ${chapters.size} 章）", style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(16.dp))
        }
        items(chapters) { ch ->
            Text(
                ch.name ?: "",
                modifier = Modifier.fillMaxWidth().clickable { TextCallbackLambda(ch, openChapter).invoke() }.padding(horizontal = 16.dp, vertical = 10.dp),
            )
        }
        item {
            HorizontalDivider()
            Text("评论（${state.commentTotal}）", style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(16.dp))
        }
        items(state.comments, key = { it.id }) { c ->
            ReaderScreens2.showCommentItem(c, CommentClickAction(viewModel, c, 0), CommentClickAction(viewModel, c, 1))
        }
        item {
            Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                OutlinedTextField(
                    value = draft.value,
                    onValueChange = { draft.value = it },
                    placeholder = { PromptComposable.PROMPT_FIRST.invoke(currentComposer, 0) },
                    modifier = Modifier.weight(1f).testTag("detail-comment-input"),
                )
                TextButton(onClick = {
                    val text = draft.value.trim()
                    if (text.isNotEmpty()) {
                        draft.value = ""
                        viewModel.viewModelScope.launch { viewModel.postCommentJob(slug, text) }
                    }
                }) { Text("发送") }
            }
            Spacer(Modifier.height(24.dp))
        }
    }
}

/** 加入书单: the user's own booklists (a tap adds the book), or a new one created and the book added to it. */
@Composable
private fun BooklistSheet(viewModel: BookDetailViewModel, scope: CoroutineScope, slug: String, visible: MutableState<Boolean>) {
    val context = LocalContext.current
    val lists = remember { mutableStateOf<List<BooklistSummary>>(emptyList()) }
    val posting = remember { mutableStateOf(false) }
    val newName = remember { mutableStateOf("") }
    LaunchedEffect(Unit) {
        val loggedIn = mutableStateOf<Any?>(AppSettingsRepository(context).getUserName() != "guest")
        withContext(Dispatchers.Main) { MyBooklistsLoader(loggedIn, lists.erased(), null).erased<suspend CoroutineScope.() -> Unit>().invoke(this) }
    }
    AlertDialog(
        onDismissRequest = { visible.value = false },
        title = { Text("加入书单") },
        text = {
            Column {
                for (list in lists.value) {
                    Text(
                        "${list.title}（${list.itemCount}）",
                        modifier = Modifier.fillMaxWidth()
                            .clickable(onClick = BooklistSelectLambda(list, viewModel, scope, slug, posting, context, visible).erased())
                            .padding(vertical = 8.dp),
                    )
                }
                OutlinedTextField(
                    value = newName.value,
                    onValueChange = { newName.value = it },
                    placeholder = { PromptComposable.PROMPT_SECOND.invoke(currentComposer, 0) },
                    modifier = Modifier.testTag("new-booklist-name"),
                )
            }
        },
        confirmButton = {
            TextButton(
                enabled = !posting.value && newName.value.isNotBlank(),
                onClick = { viewModel.viewModelScope.launch { createTagCoroutine(newName.value.trim(), posting, newName, viewModel, scope, slug, context, visible) } },
            ) { Text("创建并加入") }
        },
        dismissButton = { TextButton(onClick = { visible.value = false }) { Text("取消") } },
    )
}
