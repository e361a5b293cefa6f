/*
 * Draws the book admin route from FollowState's state. Typing only updates the query, and a search
 * or the next-page button asks the view model to load. The rows offer edit, which sets the editing
 * book, and 角色, which navigates by the book's source and id. The editor dialog appears while
 * editing is non-null; its fields are local states keyed on the book, and save hands the trimmed
 * title, summary and hidden flag to vm.save. Error and toast lines show above the list whenever
 * the state holds them.
 */
package app.admin.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.ui.content.RouteUriBuilder
import app.ui.content.erased
import com.telvanix.reader.data.api.AdminBookDto

/**
 * Route `book-admin`: top bar MenuScreenContent 2, the search row, 下一页 (ViewModelStateAction 3) and the rows
 * (ListItemComposable 0); the editor is BookEditorContent 0 with SettingsScreenContent 0's save. Labels: BookFormLambdas.
 */
@Composable
fun BookAdminScreen(navController: NavController) {
    // The factory runs only when this owner has no FollowState yet.
    val vm: FollowState = viewModel { FollowState() }
    // Reads the snapshot directly, so any state change recomposes the whole screen.
    val state = vm.state.collectAsState().value
    // The first load: ShowMessageContinuation runs search("") as the effect's coroutine body.
    LaunchedEffect(Unit, block = ShowMessageContinuation(vm, null).erased())
    // ListItemComposable hands 角色 the book's id and title; the character admin's route wants the book's source and id.
    val openCharacters = remember(navController) {
        { id: String, _: String? -> RouteUriBuilder(navController, 1)(vm.state.value.books.first { it.bookId == id }.bookSourceId, id); Unit }
    }
    // MenuScreenContent kind 2 draws the top bar, and its back action pops this route.
    Scaffold(topBar = MenuScreenContent({ navController.popBackStack() }, 2).erased()) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                // Each keystroke only stores the query; nothing loads until the button beside the
                // field calls search().
                OutlinedTextField(state.query, { vm.setQuery(it) }, Modifier.weight(1f).testTag("admin-book-query"), placeholder = BookFormLambdas.nameLabelLambda.erased(), singleLine = true)
                Button(onClick = { vm.search() }, content = BookFormLambdas.descriptionLambda.erased())
            }
            // An error stays on screen until clearError() is tapped.
            state.error?.let {
                Text(it, color = MaterialTheme.colorScheme.error, modifier = Modifier.testTag("admin-error"))
                TextButton(onClick = { vm.clearError() }, content = BookFormLambdas.searchKeywordLambda.erased())
            }
            // The toast is shown inline in the primary colour, with no timer on this screen.
            state.toast?.let { Text(it, color = MaterialTheme.colorScheme.primary, modifier = Modifier.testTag("admin-toast")) }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // For example, total 57 and page 2 read 共 57 本 · 第 2 页.
                Text("共 ${state.total} 本 · 第 ${state.page} 页", modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodySmall)
                // Disabled while loading, so repeated taps cannot start overlapping page loads.
                OutlinedButton(onClick = ViewModelStateAction(vm, 3).erased(), enabled = !state.isLoading, content = BookFormLambdas.publisherLambda.erased())
            }
            LazyColumn(Modifier.testTag("admin-books"), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // bookId must be unique within the list, because LazyColumn rejects duplicate
                // keys; the key keeps each row's state attached to its book.
                items(state.books.size, key = { state.books[it].bookId }, itemContent = ListItemComposable(state.books, vm, openCharacters, 0).erased())
            }
        }
    }
    // The dialog opens whenever the view model sets an editing book and closes when that goes back
    // to null.
    state.editing?.let { BookEditor(vm, it, state.saving) }
}

/**
 * Draws the edit dialog for one book, with labels from BookFormLambdas.
 */
@Composable
private fun BookEditor(vm: FollowState, book: AdminBookDto, saving: Boolean) {
    // remember(book) resets every field when a different book is opened.
    val title = remember(book) { mutableStateOf(book.title) }
    // Starts empty on every open; it is not read from the book.
    val category = remember(book) { mutableStateOf("") }
    val summary = remember(book) { mutableStateOf(book.synopsis.orEmpty()) }
    // Starts true if the book is hidden or unpublished; for example, a book that is unpublished
    // but not hidden opens as hidden.
    val hidden = remember(book) { mutableStateOf<Any?>(book.hidden || !book.published) }
    // SubmitAction 0 hands title, category, summary and hidden; the server keeps no category, so it goes unused.
    val onSave = remember(book) {
        object : D2.g_2<Any?, Any?, Any?, Any?, Any?> {
            /**
             * The casts expect String, String and Boolean in that order; the title is trimmed and
             * the summary is passed as typed.
             */
            override fun invoke(t: Any?, c: Any?, s: Any?, h: Any?) = vm.save(book, (t as String).trim(), s as String, h as Boolean)
        }
    }
    // Tapping outside and the cancel button both close through ViewModelStateAction kind 0, and
    // the confirm button is SettingsScreenContent kind 0 wired to onSave.
    AlertDialog(
        onDismissRequest = ViewModelStateAction(vm, 0).erased(),
        title = BookFormLambdas.languageLambda.erased(),
        text = { BookEditorContent(title, category, summary, hidden, 0).Content() },
        confirmButton = SettingsScreenContent(onSave, saving, title, category, summary, hidden, 0).erased(),
        dismissButton = MenuScreenContent(ViewModelStateAction(vm, 0), 3).erased(),
    )
}
