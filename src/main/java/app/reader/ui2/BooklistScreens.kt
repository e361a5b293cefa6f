package app.reader.ui2

import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.dto.BookDto
import app.reader.booklist.BooklistMenuHost
import app.repository.BookRepository
import app.settings.AppSettingsRepository
import com.telvanix.reader.data.api.BooklistSummary
import functions.Action
import functions.Action1
import app.reader.ui.ReaderScreens2
import app.ui.content.erased
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

/** Route `booklists`: the first commit's plaza (ReaderActionLambda 0 -> ReaderScreens2.showBooklistScreen -> [BooklistsBody]). */
@Composable
fun BooklistsPlazaScreen(navController: NavController) {
    val viewModel: BooklistViewModel2 = viewModel()
    val screen = remember(viewModel) {
        ReaderActionLambda(
            object : Action { override fun invoke() = navController.popBackStack() },
            object : Action1 { override fun invoke(id: Any?) = navController.navigate("booklist/$id") },
            // Guess: nothing in the body calls onCreate (the "+" opens the create form itself).
            object : Action { override fun invoke() = Unit },
            viewModel, 0,
        )
    }
    screen.erased<@Composable () -> Unit>()()
}

/**
 * The plaza's Scaffold: top bar TitleBarLambda 0 (书单 and the "+" that sets [creating]), body ComposeSectionLambda 0
 * (chips, spinner, hints, cards); then the create form (BookDetailSheet 0 / 1), the editor of the list whose id the
 * card's edit put in editId (showBooklistEditor -> SaveSettingsLambda) and the delete confirmation (DetailDialogContent 1,
 * BooklistStatusContent 0). The signed-in user comes from observeItemsJob.
 */
@Composable
internal fun BooklistsBody(onBack: () -> Any?, onOpen: (Any?) -> Any?, onCreate: () -> Any?, viewModel: BooklistViewModel2) {
    val context = LocalContext.current
    val state = remember { mutableStateOf<Any?>(viewModel.stateFlow.value) }
    val creating = remember { mutableStateOf<Any?>(false) }
    val editId = remember { mutableStateOf<Any?>(null) }
    val deleting = remember { mutableStateOf<Any?>(null) }
    LaunchedEffect(viewModel) { viewModel.stateFlow.collect { state.value = it } }
    LaunchedEffect(viewModel) { withContext(Dispatchers.Main) { observeItemsJob(viewModel, AppSettingsRepository(context.applicationContext)) } }
    val topBar = remember(onBack) { TitleBarLambda(object : Action { override fun invoke() = onBack() }, creating, 0) }
    val body = remember(onOpen, viewModel) { ComposeSectionLambda(state, onOpen, viewModel, editId, deleting) }
    Scaffold(Modifier.testTag("booklists"), topBar = topBar.erased(), content = body.erased())
    if (creating.value == true) {
        val title = remember { mutableStateOf<Any?>("") }
        val description = remember { mutableStateOf<Any?>("") }
        val cover = remember { mutableStateOf<Any?>("") }
        @Suppress("UNCHECKED_CAST")
        val onSave = remember { CreateBooklistHandler(viewModel, creating as MutableState<Boolean>) }
        val onClose = remember { object : Action { override fun invoke() { creating.value = false } } }
        Dialog(onDismissRequest = { creating.value = false }) {
            Surface(shape = MaterialTheme.shapes.large) {
                Column(Modifier.padding(16.dp)) {
                    BookDetailSheet(onClose, false, title, description, cover, 0).erased<@Composable () -> Unit>()()
                    BookDetailSheet(onSave, false, title, description, cover, 1).erased<@Composable () -> Unit>()()
                }
            }
        }
    }
    val edited = (state.value as BooklistsUiState).booklists.firstOrNull { it.id == editId.value }
    if (edited != null) {
        ReaderScreens2.showBooklistEditor(edited.title, edited.description.orEmpty(), null, { editId.value = null }) { title, intro, tags ->
            val host = ReaderStateHolder(context, mutableStateOf(false), editId)
            viewModel.viewModelScope.launch(block = SaveSettingsLambda(edited.id, title as String, intro as String, tags as String, host, viewModel))
        }
    }
    (deleting.value as? BooklistSummary)?.let { summary ->
        AlertDialog(
            onDismissRequest = { deleting.value = null },
            text = DetailDialogContent(1, summary).erased(),
            confirmButton = BooklistStatusContent(summary, viewModel, context, deleting, 0).erased(),
            dismissButton = { TextButton(onClick = { deleting.value = null }) { ButtonContents(5) } },
        )
    }
}

/** Route `booklist/{id}`: the detail, collect, and for its owner adding, moving, removing and editing. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BooklistDetailScreen(navController: NavController, booklistId: String) {
    val viewModel: BooklistViewModel = viewModel(key = "booklist-$booklistId")
    val context = LocalContext.current
    val scope = viewModel.viewModelScope
    val uiState = remember { mutableStateOf(viewModel.detail.value) }
    val addState = remember { mutableStateOf(false) }
    val editState = remember { mutableStateOf(false) }
    val menuState = remember { mutableStateOf<Boolean?>(null) }
    val sortState = remember { mutableStateOf(false) }
    val collected = remember { mutableStateOf(false) }
    var deleting by remember { mutableStateOf(false) }
    // On the main thread: after the settings read the collector would otherwise go on on DataStore's I/O thread.
    LaunchedEffect(viewModel) { withContext(Dispatchers.Main) {
        val user = AppSettingsRepository(context.applicationContext).getUserName()
        viewModel.detailState.value = viewModel.detailState.value.copy(accountId = user)
        viewModel.loadDetail(booklistId)
        viewModel.detail.collect { uiState.value = it }
    } }
    val state = uiState.value
    val owner = state.detail?.owner?.id != null && state.detail.owner.id == state.accountId
    Scaffold(topBar = {
        TopAppBar(title = { Text(state.detail?.title ?: "书单详情") }, navigationIcon = {
            TextButton(onClick = { navController.popBackStack() }) { ButtonContents(2) }
        }, actions = {
            if (owner) TextButton(onClick = { deleting = true }) { ButtonContents(4) }
        })
    }) { padding ->
        BooklistScreenContent(
            padding, { scope.launch(block = LoadPageCoroutine(viewModel, it, collected, context, null).erased<suspend CoroutineScope.() -> Unit>()) },
            scope, viewModel, booklistId, context, owner, { navController.navigate("detail/$it") }, uiState,
            { navController.navigate("home") }, addState, editState, menuState, sortState,
        )
    }
    if (addState.value) AddBookDialog(booklistId, viewModel, addState)
    val detail = state.detail
    if (editState.value && detail != null) {
        EditBooklistDialog(detail.title, detail.description.orEmpty(), detail.tags.orEmpty(), { editState.value = false }) { title, intro, tags ->
            val host = ReaderStateHolder(context, editState)
            scope.launch { SaveBooklistAction(booklistId, title, intro, tags, host, viewModel)(this) }
        }
    }
    if (deleting) {
        ConfirmDelete("确定删除这个书单吗？", { deleting = false }) {
            val host = BooklistMenuHost(context, { navController.popBackStack() })
            scope.launch { DeleteBooklistAction(booklistId, host)(this) }
        }
    }
}

/** "添加书籍": search the catalogue by title or author and add a result (AddBookToShelf). */
@Composable
private fun AddBookDialog(booklistId: String, viewModel: BooklistViewModel, visible: MutableState<Boolean>) {
    val context = LocalContext.current
    val scope = viewModel.viewModelScope
    var keyword by remember { mutableStateOf("") }
    var results by remember { mutableStateOf<List<BookDto>>(emptyList()) }
    AlertDialog(
        onDismissRequest = { visible.value = false },
        title = { Text("添加书籍") },
        text = {
            Column {
                OutlinedTextField(keyword, { keyword = it }, placeholder = { Text("搜索书名 / 作者") }, modifier = Modifier.testTag("booklist-search"))
                TextButton(onClick = {
                    scope.launch {
                        BookRepository().loadBooks(1, "hot", keyword.trim())
                            .onSuccess { results = it.books.orEmpty() }
                            .onFailure { Toast.makeText(context, it.message ?: "搜索失败", Toast.LENGTH_SHORT).show() }
                    }
                }) { ButtonContents(0) }
                results.forEach { book ->
                    Row(Modifier.fillMaxWidth().testTag("booklist-add-${book.slug}").clickable {
                        scope.launch { AddBookToShelf(booklistId, "main", book, viewModel, context, visible)(this) }
                    }.padding(8.dp)) {
                        Text(book.title.orEmpty(), modifier = Modifier.weight(1f))
                        Text("添加", color = MaterialTheme.colorScheme.primary)
                    }
                }
            }
        },
        confirmButton = { TextButton(onClick = { visible.value = false }) { ButtonContents(5) } },
    )
}

/** The delete confirmation: [onConfirm] runs after the dialog closes. */
@Composable
private fun ConfirmDelete(text: String, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        text = { Text(text) },
        confirmButton = { TextButton(onClick = { onDismiss(); onConfirm() }, Modifier.testTag("confirm-delete")) { ButtonContents(9) } },
        dismissButton = { TextButton(onClick = onDismiss) { ButtonContents(5) } },
    )
}

/** Title, intro and (when [tags] is given) tags of a booklist; [onSave] gets the trimmed title. */
@Composable
internal fun EditBooklistDialog(
    title: String,
    intro: String,
    tags: String?,
    onDismiss: () -> Unit,
    onSave: (String, String, String) -> Unit,
) {
    var newTitle by remember { mutableStateOf(title) }
    var newIntro by remember { mutableStateOf(intro) }
    var newTags by remember { mutableStateOf(tags.orEmpty()) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("编辑书单") },
        text = {
            Column {
                OutlinedTextField(newTitle, { newTitle = it }, label = { Text("书单名称") })
                OutlinedTextField(newIntro, { newIntro = it }, label = { Text("简介") })
                if (tags != null) OutlinedTextField(newTags, { newTags = it }, label = { Text("标签") })
            }
        },
        confirmButton = { TextButton(onClick = { onSave(newTitle.trim(), newIntro, newTags) }) { ButtonContents(1) } },
        dismissButton = { TextButton(onClick = onDismiss) { ButtonContents(5) } },
    )
}
