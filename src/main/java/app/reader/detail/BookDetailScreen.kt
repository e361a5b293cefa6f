package app.reader.detail

import app.ui.content.erased
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.bookshelf.BookshelfRepository
import app.dto.ChapterDto
import app.reader.post.LoginAction
import app.reader.ui.ReaderScreens2
import app.reader.ui2.TitleBarLambda
import app.settings.AppSettingsRepository
import app.ui.content.NavGraph
import app.ui.content.ReaderActionCallback
import com.telvanix.reader.data.api.BooklistSummary
import com.telvanix.reader.data.api.CharacterDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Route detail/{slug}: the book detail page with its callbacks on the NavController (the reader, a character, the login, another book). */
@Composable
fun BookDetailScreen(navController: NavController, slug: String, viewModel: BookDetailViewModel = viewModel()) =
    ReaderScreens2.showChapterPage(
        slug,
        { navController.popBackStack() },
        { chapterId -> ReaderActionCallback(navController, 0, slug)(chapterId) },
        // roleItems hands the character, NavGraph's character route takes its id.
        { character -> NavGraph(navController, 11)((character as CharacterDto).id) },
        { navController.navigate("account") },
        { bookId -> NavGraph(navController, 1)(bookId) },
        viewModel,
    )

/**
 * The shell of the book detail page (the composable detail.ReaderActionLambda restarts): loading, the toast, the shelf and
 * update marks and the login state, then the top bar (TitleBarLambda 4) over a spinner, the error with 重试, or
 * LazyColumn(content = PageListContent), and the 加入书单 sheet the header's button opens.
 */
@Composable
fun BookDetailPage(
    slug: String,
    onBack: () -> Unit,
    onOpenChapter: (Any?) -> Unit,
    onOpenCharacter: (Any?) -> Unit,
    onLogin: () -> Unit,
    onOpenBook: (Any?) -> Unit,
    viewModel: BookDetailViewModel,
) {
    val context = LocalContext.current
    val stateHolder = viewModel.uiState.collectAsState()
    val uiState = stateHolder.erased<MutableState<Any?>>()
    val state = stateHolder.value
    val scope = rememberCoroutineScope()
    val shelf = remember { BookshelfRepository(context) }
    val inShelf = remember { mutableStateOf<Any?>(false) }
    val isUpdated = remember { mutableStateOf<Any?>(false) }
    val isLoggedIn = remember { mutableStateOf<Any?>(false) }
    val draft = remember { mutableStateOf<Any?>("") }
    val booklistSheet = remember { mutableStateOf<Any?>(false) }
    val listState = rememberLazyListState()
    // Loads the book and reports whether it stands on the shelf.
    LaunchedEffect(slug) {
        // The x2.i_2 loaders resume where their calls resume: on the main thread, so that the states they set are seen.
        withContext(Dispatchers.Main) { ShelfMembershipChecker(viewModel, slug, shelf, inShelf, null).erased<suspend CoroutineScope.() -> Unit>().invoke(this) }
    }
    LaunchedEffect(Unit) { isLoggedIn.value = AppSettingsRepository(context).getUserName() != "guest" }
    // The toast pump: shows DetailUiState.toast once and clears it.
    LaunchedEffect(state.toast) {
        ErrorToastCoroutine(uiState, context, viewModel, null).erased<suspend CoroutineScope.() -> Unit>().invoke(this)
    }
    // The 有更新 badge: marked when the book has more chapters than last seen, reported into isUpdated.
    LaunchedEffect(state.detail) {
        withContext(Dispatchers.Main) { UpdateSeenMarker(uiState, isUpdated, slug, null).erased<suspend CoroutineScope.() -> Unit>().invoke(this) }
    }
    Scaffold(topBar = TitleBarLambda({ onBack() }, uiState, 4).erased()) { padding ->
        val detail = state.detail
        when {
            detail != null -> {
                val chapters = detail.chapters.orEmpty()
                // The seen count PageLoader and ReaderStateHolder store, and UpdateSeenMarker compares with.
                val seenCount = detail.chapterCount ?: chapters.size
                // ReaderStateHolder 0 records the seen count and clears the badge, then opens the chapter id. The header's
                // 开始阅读 hands the id, the catalogue the ChapterDto (opened by its id).
                val openChapter = ReaderStateHolder(slug, seenCount, functions.Action1 { onOpenChapter(it) }, isUpdated)
                val onChapter: (Any?) -> Unit = { chapter ->
                    if (chapter is ChapterDto) TextCallbackLambda(chapter, openChapter).invoke() else openChapter.invoke(chapter)
                }
                // The catalogue's header follows the header, the stats and the shown characters and intro.
                val catalogIndex = 2 + listOf(state.characters.isNotEmpty(), !detail.intro.isNullOrBlank()).count { it }
                LazyColumn(
                    Modifier.fillMaxSize().padding(padding).testTag("detail-list"),
                    state = listState,
                    content = PageListContent(
                        detail, chapters, isUpdated.erased(), onChapter, viewModel, uiState, scope, shelf, slug, seenCount,
                        inShelf, booklistSheet, listState, catalogIndex, onOpenBook, onOpenCharacter, isLoggedIn, draft,
                        { onLogin() },
                    ).erased(),
                )
                if (booklistSheet.value == true) BooklistSheet(viewModel, scope, slug, isLoggedIn, booklistSheet)
            }
            state.error != null -> Column(
                Modifier.fillMaxSize().padding(padding),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(state.error)
                Button(onClick = { viewModel.loadBook(slug) }, content = ReaderComposables.sheetTitleLambda.erased())
            }
            else -> Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        }
    }
}

/** 加入书单: the user's own booklists (BooklistItemContent mode 0 rows), then a name and 创建并加入 (LoginAction mode 1). */
@Composable
private fun BooklistSheet(
    viewModel: BookDetailViewModel,
    scope: CoroutineScope,
    slug: String,
    isLoggedIn: MutableState<Any?>,
    visible: MutableState<Any?>,
) {
    val context = LocalContext.current
    val lists = remember { mutableStateOf<Any?>(emptyList<BooklistSummary>()) }
    val posting = remember { mutableStateOf<Any?>(false) }
    val newName = remember { mutableStateOf<Any?>("") }
    LaunchedEffect(Unit) {
        withContext(Dispatchers.Main) { MyBooklistsLoader(isLoggedIn, lists, null).erased<suspend CoroutineScope.() -> Unit>().invoke(this) }
    }
    val rows = lists.value as List<*>
    AlertDialog(
        onDismissRequest = { visible.value = false },
        confirmButton = {
            Button(
                onClick = LoginAction(newName, posting, visible, scope, context, viewModel, slug).erased(),
                content = ReaderComposables.tagCloseLambda.erased(),
            )
        },
        text = {
            Column {
                LazyColumn(Modifier.padding(bottom = 8.dp)) {
                    items(rows.size, itemContent = BooklistItemContent(rows, viewModel, scope, slug, context, posting, visible).erased())
                }
                OutlinedTextField(
                    value = newName.value as String,
                    onValueChange = { newName.value = it },
                    placeholder = ReaderComposables.promptLambdaC.erased(),
                    modifier = Modifier.testTag("new-booklist-name"),
                )
            }
        },
    )
}
