/*
 * Runs the character-admin screen: the user picks a book from a search list, then sees that book's
 * characters, can add or edit one in a dialog, or go back to picking. Screen-wide state (toast,
 * error, showEditor, editing, saving) lives in CharacterAdminViewModel's state flow, which the
 * screen collects. The chosen book is held only on the screen, in selectedBook. AdminBookSearch
 * keeps its own query, loading flag, results and error; it searches once when first composed and
 * again on each button tap.
 */
package app.admin.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import com.telvanix.reader.data.api.AdminBookDto
import app.ui.content.erased
import com.telvanix.reader.data.api.AdminCharacterDto
import kotlinx.coroutines.launch

/**
 * Route `character-admin/{src}/{bookId}`: pick a book (SaveBookCoroutine preselects the route's), then its characters
 * (CharacterListContent, AdminCharacterCard rows with CharacterMenuAction 0 / 1); the editor is BookEditorContent 1 with
 * SettingsScreenContent 1's save. Labels: SettingsFormLambdas.
 */
@Composable
fun CharacterAdminScreen(src: String, bookId: String) {
    // The factory runs only when the owner has no CharacterAdminViewModel yet, so recomposition
    // keeps the same instance and its state.
    val vm: CharacterAdminViewModel = viewModel { CharacterAdminViewModel() }
    val state = vm.state.collectAsState()
    // Null means the book search is shown. SaveBookCoroutine may fill it from the route, and only
    // the back button at 381 clears it.
    val selectedBook = remember { mutableStateOf<AdminBookDto?>(null) }
    // SaveBookCoroutine ignores a blank id (the creator center's NavigateLambda 9 names no book).
    LaunchedEffect(bookId, block = SaveBookCoroutine(bookId, src, vm, selectedBook, null).erased())
    // The toast's effect reads it through the state holder (collectAsState's holder is a MutableState).
    LaunchedEffect(state.value.toast, block = ObserveBookCoroutine(state.erased<MutableState<*>>(), null).erased())
    // The toast and error are drawn above both branches, so they stay visible while searching and
    // while listing characters.
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        state.value.toast?.let { Text(it, color = MaterialTheme.colorScheme.primary, modifier = Modifier.testTag("admin-toast")) }
        state.value.error?.let {
            Text(it, color = MaterialTheme.colorScheme.error)
            TextButton(onClick = { vm.clearError() }, content = SettingsFormLambdas.settingsTitleLambda.erased())
        }
        val book = selectedBook.value
        // BookListContent is handed the view model and the selection holder as the pick callback
        // for the search list.
        if (book == null) {
            AdminBookSearch(BookListContent(vm, selectedBook))
        } else {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A blank title falls back to the id; e.g. title "" with bookId "b1" shows "b1".
                Text(book.title.ifBlank { book.bookId }, modifier = Modifier.weight(1f), fontWeight = FontWeight.SemiBold)
                // Clearing the view model's characters as well as the selection means the next
                // book does not show the old book's rows.
                TextButton(onClick = { selectedBook.value = null; vm.clearCharacters() }, content = SettingsFormLambdas.settingsBodyLambda.erased())
            }
            Button(
                onClick = ViewModelActionRunner(vm, 1).erased(),
                modifier = Modifier.fillMaxWidth().testTag("character-new"),
                content = SettingsFormLambdas.settingsNameLambda.erased(),
            )
            LazyColumn(verticalArrangement = Arrangement.spacedBy(10.dp), content = CharacterListContent(state, vm))
        }
    }
    // The dialog sits outside the Column and shows while showEditor is set. A null editing means a
    // new character with empty fields.
    if (state.value.showEditor) CharacterEditor(vm, state.value.editing, state.value.saving)
}

/** One character (CharacterListContent's row): AdminCharacterCard through components.CharacterRow, with CharacterMenuAction's edit and delete. */
@Composable
fun CharacterRow(character: AdminCharacterDto, vm: CharacterAdminViewModel) =
    components.CharacterRow(character, CharacterMenuAction(vm, character, 0), CharacterMenuAction(vm, character, 1))

@Composable
private fun CharacterEditor(vm: CharacterAdminViewModel, editing: AdminCharacterDto?, saving: Boolean) {
    // Keyed on editing, so every field resets when a different character (or none) is opened.
    val name = remember(editing) { mutableStateOf(editing?.name.orEmpty()) }
    val role = remember(editing) { mutableStateOf(editing?.roleType ?: "supporting") }
    // SaveCharacterJob stores summary and detail as one description, separated by a blank line.
    val summary = remember(editing) { mutableStateOf(editing?.description.orEmpty().substringBefore("\n\n")) }
    // Without a blank line, the whole description goes to summary and detail gets the fallback "".
    // E.g. "A\n\nB" gives summary "A" and detail "B"; "A" gives summary "A" and detail "".
    val detail = remember(editing) { mutableStateOf<Any?>(editing?.description.orEmpty().substringAfter("\n\n", "")) }
    // SubmitAction 1 reads the four fields when tapped and hands them to SaveCharacterJob.
    val onSave = remember(editing) {
        object : D2.g_2<Any?, Any?, Any?, Any?, Any?> {
            /**
             * The save is launched on viewModelScope, so it outlives the dialog's composition. The
             * casts expect Strings. Name, summary and detail are trimmed; the role is not.
             */
            override fun invoke(n: Any?, r: Any?, s: Any?, d: Any?) = vm.viewModelScope.launch {
                SaveCharacterJob(vm, vm.bookId, (n as String).trim(), r as String, (s as String).trim(), (d as String).trim())
            }
        }
    }
    // A tap outside the dialog and the dismiss button both run ViewModelActionRunner kind 0.
    AlertDialog(
        onDismissRequest = ViewModelActionRunner(vm, 0).erased(),
        text = { BookEditorContent(name, role, summary, detail, 1).Content() },
        confirmButton = SettingsScreenContent(onSave, saving, name, role, summary, detail, 1).erased(),
        dismissButton = MenuScreenContent(ViewModelActionRunner(vm, 0), 4).erased(),
    )
}

/** Book search of the admin screens (BookSearchJob); [onPick] gets the chosen book. */
@Composable
internal fun AdminBookSearch(onPick: (AdminBookDto) -> Unit) {
    val scope = rememberCoroutineScope()
    val query = remember { mutableStateOf("") }
    val loading = remember { mutableStateOf(false) }
    val books = remember { mutableStateOf<List<AdminBookDto>>(emptyList()) }
    val error = remember { mutableStateOf<String?>(null) }
    // Loading is set and the old error is cleared before the job starts, so the UI changes at once
    // rather than after the request.
    val search = {
        loading.value = true
        error.value = null
        scope.launch { BookSearchJob(query, loading, books, error) }
    }
    // Runs once per composition entry with the empty query, so a list appears before the user
    // types.
    LaunchedEffect(Unit) { search() }
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
        OutlinedTextField(query.value, { query.value = it }, Modifier.weight(1f).testTag("admin-book-query"), placeholder = SettingsFormLambdas.settingsEmailLambda.erased(), singleLine = true)
        Button(onClick = { search() }, modifier = Modifier.testTag("admin-book-search"), content = SettingsFormLambdas.settingsPhoneLambda.erased())
    }
    error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    // Counts the current results, so it shows the previous search's count while a new one loads.
    Text("共 ${books.value.size} 本", style = MaterialTheme.typography.bodySmall)
    if (loading.value) Text("加载中…")
    LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Lazy list keys must be unique, so two results with the same bookId would fail here.
        items(books.value, key = { it.bookId }) { book ->
            Card(onClick = { onPick(book) }, modifier = Modifier.fillMaxWidth()) {
                Column(Modifier.padding(14.dp)) {
                    Text(book.title.ifBlank { book.bookId }, fontWeight = FontWeight.SemiBold)
                    // Hidden books stay listed, marked with the suffix; e.g. "bookId: b1 · 已隐藏".
                    Text("bookId: ${book.bookId}" + if (book.hidden) " · 已隐藏" else "", style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}
