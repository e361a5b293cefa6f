/*
 * Builds the Compose screens for booklists: the plaza that lists them with create, edit and delete
 * dialogs, and one booklist's detail page with add, edit, share, report, note and delete. The
 * add-book search dialog and a shared edit dialog complete the file. Each screen keeps its dialog
 * flags in remembered MutableStates and passes them to action objects, which flip them back. Each
 * dialog is composed while its state holds its trigger value (true, a non-null id, a summary or an
 * item). View-model flows are copied into remembered state by LaunchedEffect collectors, and save
 * and delete work is launched on viewModelScope.
 */
package app.reader.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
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
import app.repository.BookRepository
import app.settings.AppSettingsRepository
import com.telvanix.reader.data.api.BooklistItemDto
import com.telvanix.reader.data.api.BooklistSummary
import app.reader.ui3.ReaderScreenBlock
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
    // viewModel() ties the plaza's view model to the current ViewModelStoreOwner, so the same
    // instance comes back on every recomposition.
    val viewModel: BooklistViewModel2 = viewModel()
    // Keyed on viewModel, so the three callbacks and the screen object keep their identity across
    // recompositions and are rebuilt only for a new view model.
    val screen = remember(viewModel) {
        ReaderActionLambda(
            object : () -> Any? { override fun invoke() = navController.popBackStack() },
            object : Action1 { override fun invoke(id: Any?) = navController.navigate("booklist/$id") },
            // Guess: nothing in the body calls onCreate (the "+" opens the create form itself).
            object : () -> Any? { override fun invoke() = Unit },
            viewModel, 0,
        )
    }
    // The screen object is viewed through erased as a composable block and called at once to draw
    // it.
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
    // Seeded with the flow's current value so the first frame already has a BooklistsUiState; the
    // edit lookup further down casts state.value to that type.
    val state = remember { mutableStateOf<Any?>(viewModel.stateFlow.value) }
    // Typed Any?, so the create form below opens only when the value equals true; any other value
    // keeps it closed.
    val creating = remember { mutableStateOf<Any?>(false) }
    // Holds the id of the booklist being edited, or null when no editor is open.
    val editId = remember { mutableStateOf<Any?>(null) }
    // Holds the BooklistSummary awaiting delete confirmation; any value that is not a
    // BooklistSummary shows no dialog.
    val deleting = remember { mutableStateOf<Any?>(null) }
    // Copies every emitted BooklistsUiState into state; the key restarts the collector only when
    // the view model changes.
    LaunchedEffect(viewModel) { viewModel.stateFlow.collect { state.value = it } }
    // Kept in its own effect so its suspension does not hold up the collector above.
    LaunchedEffect(viewModel) { withContext(Dispatchers.Main) { observeItemsJob(viewModel, AppSettingsRepository(context.applicationContext)) } }
    // Rebuilt only when onBack changes; creating is shared so the title bar can open the create
    // form.
    val topBar = remember(onBack) { TitleBarLambda(object : () -> Any? { override fun invoke() = onBack() }, creating, 0) }
    // Receives editId and deleting so the body's cards can open the editor and the delete
    // confirmation.
    val body = remember(onOpen, viewModel) { ComposeSectionLambda(state, onOpen, viewModel, editId, deleting) }
    Scaffold(Modifier.testTag("booklists"), topBar = topBar.erased(), content = body.erased())
    if (creating.value == true) {
        // Remembered inside the branch, so title, description and cover start empty each time the
        // form opens and are dropped when creating turns false.
        val title = remember { mutableStateOf<Any?>("") }
        val description = remember { mutableStateOf<Any?>("") }
        val cover = remember { mutableStateOf<Any?>("") }
        // The Any? state is handed to CreateBooklistHandler as MutableState<Boolean> through an
        // unchecked cast.
        @Suppress("UNCHECKED_CAST")
        val onSave = remember { CreateBooklistHandler(viewModel, creating as MutableState<Boolean>) }
        val onClose = remember { object : () -> Any? { override fun invoke() { creating.value = false } } }
        // Tapping outside clears creating, which also discards the three field states.
        Dialog(onDismissRequest = { creating.value = false }) {
            Surface(shape = MaterialTheme.shapes.large) {
                Column(Modifier.padding(16.dp)) {
                    // Both sheets share the same title, description and cover states; kind 0 gets
                    // the close action and kind 1 the save action.
                    BookDetailSheet(onClose, false, title, description, cover, 0).erased<@Composable () -> Unit>()()
                    BookDetailSheet(onSave, false, title, description, cover, 1).erased<@Composable () -> Unit>()()
                }
            }
        }
    }
    // Looks up the booklist whose id matches editId. For example, editId "42" with loaded ids
    // ["41", "42"] yields the "42" summary. If a reload drops that id, edited becomes null and the
    // editor closes while editId keeps its value.
    val edited = (state.value as BooklistsUiState).booklists.firstOrNull { it.id == editId.value }
    if (edited != null) {
        // A null description opens as empty, no tags are passed, and dismissing clears editId to
        // close the editor.
        ReaderScreens2.showBooklistEditor(edited.title, edited.description.orEmpty(), null, { editId.value = null }) { title, intro, tags ->
            val host = ReaderStateHolder(context, mutableStateOf(false), editId)
            // Launched on viewModelScope, so the save goes on even after the editor leaves
            // composition; the title, intro and tags are cast to String.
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

/**
 * Route `booklist/{id}` (no first-commit screen; this shell holds the states): the rows are BooklistItemsContent (open, move,
 * remove; a long press picks the book for the note sheet SheetContentLambda 0 -> BooklistListeners 1), the top bar's
 * AppTopBarActions give the owner edit / delete and others share (LaunchTask 1), 举报 opens ReaderScreenBlock 0 ->
 * BooklistCallbacks 0, and 添加书籍 searches with LaunchTask 0 and adds with BooklistListeners 0.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BooklistDetailScreen(navController: NavController, booklistId: String) {
    // Keyed by booklistId, so each booklist/{id} route gets its own view model rather than sharing
    // one detail state.
    val viewModel: BooklistViewModel = viewModel(key = "booklist-$booklistId")
    val context = LocalContext.current
    val scope = viewModel.viewModelScope
    // Seeded from detail's current value; the effect below replaces it with each emission.
    val uiState = remember { mutableStateOf(viewModel.detail.value) }
    val addState = remember { mutableStateOf(false) }
    val editState = remember { mutableStateOf(false) }
    // Nullable Boolean, so the menu flag starts in a third, unset state.
    val menuState = remember { mutableStateOf<Boolean?>(null) }
    val deleting = remember { mutableStateOf(false) }
    val sharing = remember { mutableStateOf(false) }
    val shared = remember { mutableStateOf(false) }
    // Typed Any?; the report dialog opens only on the value true.
    val reporting = remember { mutableStateOf<Any?>(false) }
    // Passed to LoadPageCoroutine for its 收藏 job.
    val collected = remember { mutableStateOf(false) }
    // The book whose note is being written (DispatchAction 1 sets it, ResultToastAction 1 clears it after the save).
    val noteTarget = remember { mutableStateOf<Any?>(null) }
    // On the main thread: after the settings read the collector would otherwise go on on DataStore's I/O thread.
    LaunchedEffect(viewModel) { withContext(Dispatchers.Main) {
        // The user name is read before loadDetail so that accountId is set when the detail arrives
        // and ownership can be decided.
        val user = AppSettingsRepository(context.applicationContext).getUserName()
        // copy keeps every other field of detailState and replaces only accountId.
        viewModel.detailState.value = viewModel.detailState.value.copy(accountId = user)
        viewModel.loadDetail(booklistId)
        // collect suspends for the life of the effect, mirroring each new detail state into
        // uiState.
        viewModel.detail.collect { uiState.value = it }
    } }
    val state = uiState.value
    val detail = state.detail
    // Needs a non-null owner id equal to accountId. An owner "u1" with accountId "u1" gives true;
    // a null owner id gives false even when accountId is null too.
    val owner = detail?.owner?.id != null && detail.owner.id == state.accountId
    Scaffold(topBar = {
        TopAppBar(title = { Text(detail?.title ?: "书单详情") }, navigationIcon = {
            TextButton(onClick = { navController.popBackStack() }) { ButtonContents(2) }
        }, actions = {
            if (detail != null) Row(Modifier.testTag("booklist-bar-actions")) {
                AppTopBarActions(owner, editState, deleting, sharing)
                // Only readers who do not own the list get the report icon.
                if (!owner) IconButton(onClick = { reporting.value = true }, content = BookComposableActions.reportIcon.erased())
            }
        })
    }) { padding ->
        @Suppress("UNCHECKED_CAST")
        BooklistScreenContent(
            padding, { scope.launch(block = LoadPageCoroutine(viewModel, it, collected, context, null).erased<suspend CoroutineScope.() -> Unit>()) },
            scope, viewModel, booklistId, context, owner, { navController.navigate("detail/$it") }, uiState,
            { navController.navigate("home") }, addState, editState, menuState, noteTarget as MutableState<Boolean>,
        )
    }
    if (addState.value) AddBookDialog(booklistId, viewModel, addState)
    // Tags go in as orEmpty(), which is never null, so the dialog always shows its tags field
    // here.
    if (editState.value && detail != null) {
        EditBooklistDialog(detail.title, detail.description.orEmpty(), detail.tags.orEmpty(), { editState.value = false }) { title, intro, tags ->
            val host = ReaderStateHolder(context, editState)
            // SaveBooklistAction is invoked with the launched coroutine as its scope.
            scope.launch { SaveBooklistAction(booklistId, title, intro, tags, host, viewModel)(this) }
        }
    }
    // The effect runs once each time this branch enters composition.
    if (sharing.value && detail != null) LaunchedEffect(Unit) {
        // sharing is cleared first, so each tap on share starts one share task.
        sharing.value = false
        LaunchTask(scope, viewModel, booklistId, detail, context, shared).invoke()
    }
    if (reporting.value == true) {
        // Remembered inside the branch, so the reason text starts empty each time the report
        // dialog opens.
        val reason = remember { mutableStateOf("") }
        val onDismiss: () -> Unit = { reporting.value = false }
        Dialog(onDismissRequest = onDismiss) {
            Surface(shape = MaterialTheme.shapes.large) {
                // Guess: the sheet's title is the report icon's label (BookComposableActions 8).
                ReaderScreenBlock(BooklistCallbacks(viewModel, booklistId, reporting, context), "举报", onDismiss, reason, 0)(null)
            }
        }
    }
    (noteTarget.value as? BooklistItemDto)?.let { item ->
        val text = remember(item.id) { mutableStateOf<Any?>(item.note.orEmpty()) }
        // Rebuilt when the chosen item changes; the text above, keyed on item.id, starts from the
        // item's note, or empty when it has none.
        val onSave = remember(item) { BooklistListeners(viewModel, booklistId, item, noteTarget, context) }
        Dialog(onDismissRequest = { noteTarget.value = null }) {
            Surface(Modifier.testTag("booklist-note-sheet"), shape = MaterialTheme.shapes.large) {
                SheetContentLambda(0, onSave.erased(), text)(Unit)
            }
        }
    }
    // Shown only once the detail is loaded; ReaderContent gets popBackStack so the page can be
    // left after the delete.
    if (deleting.value && detail != null) {
        AlertDialog(
            onDismissRequest = { deleting.value = false },
            text = DetailDialogContent(0, detail).erased(),
            confirmButton = ReaderContent({ navController.popBackStack() }, deleting, context, viewModel, booklistId).erased(),
            dismissButton = { TextButton(onClick = { deleting.value = false }) { ButtonContents(5) } },
        )
    }
}

/** 添加书籍: LaunchTask 0 searches the catalogue for the typed words, a tapped result is added by BooklistListeners 0. */
@Suppress("UNCHECKED_CAST")
@Composable
private fun AddBookDialog(booklistId: String, viewModel: BooklistViewModel, visible: MutableState<Boolean>) {
    val context = LocalContext.current
    val scope = viewModel.viewModelScope
    val keyword = remember { mutableStateOf<Any?>("") }
    val loading = remember { mutableStateOf(false) }
    val done = remember { mutableStateOf(false) }
    val results = remember { mutableStateOf<Any?>(emptyList<BookDto>()) }
    // Remembered once and sharing keyword, loading, done and results, so typing and new results
    // update the dialog without rebuilding the search.
    val search = remember { LaunchTask(scope, BookRepository(), loading, done, keyword, results) }
    // visible is cast to MutableState<Any?> for BooklistListeners; it is the same flag that closes
    // this dialog.
    val add = remember { BooklistListeners(scope, booklistId, viewModel, visible as MutableState<Any?>, context, 0) }
    AlertDialog(
        onDismissRequest = { visible.value = false },
        title = BookListComposables.addBookActionContent.erased(),
        text = {
            Column {
                // keyword starts as "" and only ever receives the field's text, so the String cast
                // holds.
                OutlinedTextField(keyword.value as String, { keyword.value = it }, placeholder = BookCommonComposables.searchBarContent.erased(),
                    modifier = Modifier.testTag("booklist-search"))
                // Each tap runs a new search with the current keyword.
                TextButton(onClick = { search.invoke() }) { ButtonContents(0) }
                (results.value as List<BookDto>).forEach { book ->
                    Text(book.title.orEmpty(), Modifier.fillMaxWidth().testTag("booklist-add-${book.slug}").clickable { add(book) }.padding(8.dp))
                }
            }
        },
        confirmButton = { TextButton(onClick = { visible.value = false }) { ButtonContents(5) } },
    )
}

/**
 * Title and intro (labels BookComposableActions 16 / 17) and, when [tags] is given, tags of a booklist (saveBooklist takes
 * tags where the first commit's third edit label, 18, names a cover link); [onSave] gets the trimmed title.
 */
@Composable
internal fun EditBooklistDialog(
    title: String,
    intro: String,
    tags: String?,
    onDismiss: () -> Unit,
    onSave: (String, String, String) -> Unit,
) {
    // Without keys, these states take title, intro and tags only on first composition; later
    // changes to the arguments do not reset what the user typed.
    var newTitle by remember { mutableStateOf(title) }
    var newIntro by remember { mutableStateOf(intro) }
    var newTags by remember { mutableStateOf(tags.orEmpty()) }
    // Save passes the title trimmed, but the intro and tags as typed; for example "  科幻 " is saved
    // as "科幻".
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("编辑书单") },
        text = {
            Column {
                OutlinedTextField(newTitle, { newTitle = it }, label = BookComposableActions.editTitleText.erased())
                OutlinedTextField(newIntro, { newIntro = it }, label = BookComposableActions.editDescriptionText.erased())
                // The field is hidden when tags is null, yet newTags (then "") is still passed to
                // onSave.
                if (tags != null) OutlinedTextField(newTags, { newTags = it }, label = { Text("标签") })
            }
        },
        confirmButton = { TextButton(onClick = { onSave(newTitle.trim(), newIntro, newTags) }) { ButtonContents(1) } },
        dismissButton = { TextButton(onClick = onDismiss) { ButtonContents(5) } },
    )
}
