/*
 * Compose building blocks for an admin area and a few reader screens: a loading-aware list
 * section, filter and mode selectors, book and character management panels, entry cards, profile
 * tab chips, and bottom sheets for chapter and paragraph comments. Each screen reads its UI state
 * from a MutableState passed in by the caller, so reading state.value makes it recompose whenever
 * that state is replaced. User actions are not applied here; they are forwarded to a view model or
 * a callback, which is expected to update the state in turn.
 */
package app.admin.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.comments.ChapterCommentRow
import app.comments.ChapterCommentsUiState
import app.comments.ChapterCommentsViewModel
import app.comments.ParagraphCommentRow
import app.components.CommentInputBar
import app.components.ListSection
import app.home.SectionUiState
import app.profile.ProfileTab
import app.profile.ProfileUiState
import app.profile.ProfileViewModel
import app.settings.ModeViewModel
import app.theme.Accent
import app.theme.LoadingColor
import app.theme.TextPrimary
import app.theme.TextSecondary
import com.telvanix.reader.data.api.AdminBookDto
import com.telvanix.reader.data.api.AdminCharacterDto
import com.telvanix.reader.data.api.CommentItem
import java.util.TreeMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Adds exactly one lazy item. If the list has entries it is shown even while loading, so a refresh
 * keeps old rows on screen. A spinner appears only when the list is empty and isLoading is true.
 * When the list is empty and not loading, the item is emitted but draws nothing.
 */
fun <T> LazyListScope.sectionItem(
    items: List<T>,
    onItemClick: (T) -> Unit,
    state: MutableState<SectionUiState>,
) {
    item {
        if (items.isNotEmpty()) {
            ListSection(items, onItemClick)
        } else if (state.value.isLoading) {
            Box(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(Modifier.size(28.dp), color = LoadingColor)
            }
        }
    }
}

/**
 * Several buttons can share one current state: clicking writes this button's value into it, and
 * every button reading the state recomposes. Only the button whose value equals current.value gets
 * white text; for example, with values "a" and "b" and current "b", only the second is white.
 */
@Composable
fun AdminFilterButton(
    label: String,
    value: String,
    current: MutableState<String>,
) {
    Button(onClick = { current.value = value }) {
        Text(label, color = if (current.value == value) Color.White else TextPrimary)
    }
}

/**
 * Book management screen. The query, results, total, loading and error all come from state.value,
 * and search, delete, error dismissal and query edits all go through vm. onOpenBook receives the
 * bookId and the possibly null title of the card that was edited.
 */
@Composable
fun AdminBooksPanel(
    state: MutableState<BooksUiState>,
    vm: AdminBooksViewModel,
    onOpenBook: (String, String?) -> Unit,
) {
    Scaffold { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp)) {
            // Copied to a local val because MutableState.value cannot be smart-cast, and Text
            // needs a non-null String.
            val error = state.value.error
            if (error != null) {
                Card(
                    modifier = Modifier.fillMaxWidth().padding(bottom = 10.dp),
                    colors = CardDefaults.cardColors(containerColor = Accent.copy(alpha = 0.12f)),
                ) {
                    Text(error, modifier = Modifier.padding(12.dp))
                    // The card stays visible until the view model sets error back to null.
                    TextButton(onClick = { vm.clearError() }) { Text("") }
                }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Controlled field: it shows state.value.query, and each keystroke is handed to
                // setQuery. Typed text appears only once the view model writes it back into state.
                OutlinedTextField(
                    state.value.query,
                    { vm.setQuery(it) },
                    modifier = Modifier.weight(1f),
                    placeholder = { Text("") },
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    singleLine = true,
                )
                // No keyboard action handler is attached, so ImeAction.Search only changes the
                // keyboard key. The search itself is started from this button.
                Button(onClick = { vm.search() }) {
                    Text("")
                }
            }
            Spacer(Modifier.height(8.dp))
            // Total is read from state and not from books.size, so it can differ from the number
            // of rows shown.
            Text("共 ${state.value.total} 本", color = TextSecondary, fontSize = 12.sp)
            Spacer(Modifier.height(8.dp))
            // While loading, the loading text replaces the list entirely, even if books from an
            // earlier load exist.
            if (state.value.isLoading) {
                Text("加载中…", color = TextSecondary)
            } else if (state.value.books.isEmpty()) {
                Text("没有匹配的书籍。", color = TextSecondary)
            } else {
                LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Keying by bookId keeps each card tied to its book across reloads. LazyColumn
                    // requires keys to be unique, so two books with the same bookId would fail at
                    // runtime.
                    items(state.value.books, key = { it.bookId }) { book ->
                        AdminBookCard(
                            book,
                            onEdit = { onOpenBook(book.bookId, book.title) },
                            onDelete = { vm.delete(book) },
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shows bookId as the heading when title is null, and adds a red marker line only for hidden
 * books. Edit and delete are passed in as plain callbacks.
 */
@Composable
internal fun AdminBookCard(
    book: AdminBookDto,
    onEdit: () -> Unit,
    onDelete: () -> Unit,
) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(14.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(book.title ?: book.bookId, color = TextPrimary, fontWeight = FontWeight.SemiBold)
                Text("bookId: ${book.bookId}", color = TextSecondary, fontSize = 12.sp)
                if (book.hidden) Text("已隐藏", color = Color(0xFFE25555), fontSize = 12.sp)
            }
            Row {
                TextButton(onEdit) { Text("") }
                TextButton(onDelete) { Text("") }
            }
        }
    }
}

/**
 * Works in two modes chosen by selectedBook: with no book, a picker is shown; with a book, its
 * character list is shown. Picking sets selectedBook before calling loadCharacters, and clearing
 * resets selectedBook and then calls clearCharacters, so the selection and the loaded list change
 * together.
 */
@Composable
fun AdminCharactersPanel(
    state: MutableState<CharactersUiState>,
    vm: AdminViewModel,
    selectedBook: MutableState<AdminBookDto?>,
) {
    Scaffold { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp)) {
            val error = state.value.error
            if (error != null) {
                Card(
                    modifier = Modifier.fillMaxWidth().padding(bottom = 10.dp),
                    colors = CardDefaults.cardColors(containerColor = Accent.copy(alpha = 0.12f)),
                ) {
                    Text(error, modifier = Modifier.padding(12.dp))
                    TextButton(onClick = { vm.clearError() }) { Text("") }
                }
            }
            // The book picker replaces the whole character section until a book is chosen.
            if (selectedBook.value == null) {
                // No book chosen yet: let the user pick one first
                AdminBookPicker(onPick = { book ->
                    selectedBook.value = book
                    vm.loadCharacters(book.bookId)
                })
            } else {
                Card(
                    modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.Transparent),
                ) {
                    // Read again into a local val for a smart cast; the else branch alone does not
                    // let the compiler treat value as non-null.
                    val book = selectedBook.value
                    if (book != null) {
                        Text(book.title ?: book.bookId, modifier = Modifier.padding(12.dp))
                    }
                    TextButton(onClick = {
                        selectedBook.value = null
                        vm.clearCharacters()
                    }) { Text("") }
                }
                // startCreate receives no book, so any link to the selected book has to come from
                // the view model's own state.
                Button(
                    onClick = { vm.startCreate() },
                    modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp),
                ) {
                    Text("")
                }
                // Same order as the books panel: loading first, then the empty hint, then the
                // list.
                if (state.value.isLoading) {
                    Text("加载中…", color = TextSecondary)
                } else if (state.value.characters.isEmpty()) {
                    Text("该书暂无角色，点上方按钮新增第一个角色。", color = TextSecondary)
                } else {
                    LazyColumn(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                        // Keyed by character id, so ids must be unique within the loaded list.
                        items(state.value.characters, key = { it.id }) { character ->
                            AdminCharacterCard(
                                character,
                                onEdit = { vm.startEdit(character) },
                                onDelete = { vm.delete(character) },
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * The role label depends on an exact match: only roleType "main" gets the first label, and every
 * other value falls to the second. The heart count is always shown. The description line is
 * skipped when it is null, empty or only whitespace.
 */
@Composable
internal fun AdminCharacterCard(
    character: AdminCharacterDto,
    onEdit: () -> Unit,
    onDelete: () -> Unit,
) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(14.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(character.name, color = TextPrimary, fontWeight = FontWeight.SemiBold)
                Row(modifier = Modifier.padding(top = 4.dp)) {
                    Text(
                        if (character.roleType == "main") "主角" else "配角",
                        color = Accent,
                        fontSize = 12.sp,
                    )
                    Spacer(Modifier.width(12.dp))
                    Text("❤ ${character.heartCount}", color = TextSecondary, fontSize = 12.sp)
                }
                // Local val so isNullOrBlank can smart-cast it to a non-null String for Text.
                val description = character.description
                if (!description.isNullOrBlank()) {
                    Text(
                        description,
                        modifier = Modifier.padding(top = 4.dp),
                        color = TextSecondary,
                        fontSize = 12.sp,
                    )
                }
            }
            Row {
                TextButton(onEdit) { Text("") }
                TextButton(onDelete) { Text("") }
            }
        }
    }
}

/**
 * Landing list with three clickable cards, in fixed order, wired to the books, characters and
 * stats callbacks.
 */
@Composable
fun AdminHomePanel(
    onOpenBooks: () -> Unit,
    onOpenCharacters: () -> Unit,
    onOpenStats: () -> Unit,
) {
    Scaffold { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
        ) {
            item { AdminEntryCard(Icons.Default.List, "", "", onOpenBooks) }
            item { AdminEntryCard(Icons.Default.Person, "", "", onOpenCharacters) }
            item { AdminEntryCard(Icons.Default.Info, "", "", onOpenStats) }
        }
    }
}

/**
 * The whole card is the click target. The icon has no content description, so screen readers rely
 * on the title and subtitle text.
 */
@Composable
internal fun AdminEntryCard(
    icon: ImageVector,
    title: String,
    subtitle: String,
    onClick: () -> Unit,
) {
    Card(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(18.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(icon, contentDescription = null, modifier = Modifier.size(34.dp), tint = Accent)
            Spacer(Modifier.width(14.dp))
            Column {
                Text(
                    title,
                    color = TextPrimary,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium,
                )
                Spacer(Modifier.height(4.dp))
                Text(subtitle, color = TextSecondary, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

/**
 * Adds one lazy item holding three chips. Each chip's selected state is derived from
 * state.value.tab, and a click only calls selectTab with userId. The highlighted chip changes only
 * after the view model updates tab.
 */
fun LazyListScope.profileTabs(
    state: MutableState<ProfileUiState>,
    vm: ProfileViewModel,
    userId: String,
) {
    item {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            FilterChip(
                selected = state.value.tab == ProfileTab.POSTS,
                onClick = { vm.selectTab(userId, ProfileTab.POSTS) },
                label = { Text("") },
            )
            FilterChip(
                selected = state.value.tab == ProfileTab.BOOKLISTS,
                onClick = { vm.selectTab(userId, ProfileTab.BOOKLISTS) },
                label = { Text("") },
            )
            FilterChip(
                selected = state.value.tab == ProfileTab.BOOKSHELF,
                onClick = { vm.selectTab(userId, ProfileTab.BOOKSHELF) },
                label = { Text("") },
            )
        }
    }
}

/**
 * The header shows commentTotal from state, which can differ from the number of rows listed. The
 * input bar is outside the loading branch, so it stays usable while the spinner shows.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChapterCommentsSheet(
    state: MutableState<ChapterCommentsUiState>,
    vm: ChapterCommentsViewModel,
    onDismiss: () -> Unit,
) {
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text("章评（${state.value.commentTotal}）", style = MaterialTheme.typography.titleMedium)
                TextButton(onClick = onDismiss) { Text("") }
            }
            Spacer(Modifier.height(8.dp))
            if (state.value.isLoading) {
                Box(
                    modifier = Modifier.fillMaxWidth().padding(24.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator()
                }
            } else {
                // Only top-level comments start a thread; replies are shown under them
                val roots = state.value.comments.filter { it.parentId == null }
                // Capping the height at 420dp keeps the list from taking the whole sheet, so the
                // input bar below stays reachable.
                LazyColumn(modifier = Modifier.heightIn(max = 420.dp)) {
                    // No key is given, so rows are identified by position and will shift if roots
                    // are inserted above them.
                    items(roots) { comment ->
                        ChapterCommentRow(comment, state.value.comments, vm)
                    }
                }
            }
            // Passes a bound reference, so whatever the bar sends goes straight to this view
            // model's postComment.
            CommentInputBar(onSend = vm::postComment)
        }
    }
}

/**
 * Because grouped is a TreeMap, forEach visits paragraph indices in ascending order. Each comment
 * becomes its own row tagged with its paragraph index, and that index is passed back on click. For
 * example, {3:[a,b], 7:[c]} yields rows a(3), b(3), c(7).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AdminParagraphSheet(
    grouped: TreeMap<Int, List<CommentItem>>,
    onDismiss: () -> Unit,
    onCommentClick: (Int, CommentItem) -> Unit,
) {
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text("段评", style = MaterialTheme.typography.titleMedium)
                TextButton(onClick = onDismiss) { Text("") }
            }
            Spacer(Modifier.height(8.dp))
            // An empty map shows the hint text in place of the list; a key mapped to an empty list
            // adds no rows.
            if (grouped.isEmpty()) {
                Text(
                    "还没有段评。在正文长按选中一段文字，点「评」即可发表段评。",
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                    style = MaterialTheme.typography.bodyMedium,
                )
            } else {
                LazyColumn(modifier = Modifier.heightIn(max = 480.dp)) {
                    // This loop runs while the lazy list content is being declared, so the map's
                    // contents at that time decide the rows.
                    grouped.forEach { (paragraphIndex, comments) ->
                        items(comments) { comment ->
                            ParagraphCommentRow(paragraphIndex, comment, onCommentClick)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Three segments map to modes 0, 1 and 2. Highlighting reads selectedMode, but a click only calls
 * setMode. selectedMode is never written here, so the highlight moves only when the caller updates
 * it. itemShape with count 3 rounds the outer corners of the first and last segments.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ModeSegmentedRow(
    selectedMode: MutableState<Int>,
    scope: CoroutineScope,
    viewModel: ModeViewModel,
) {
    SingleChoiceSegmentedButtonRow {
        SegmentedButton(
            selected = selectedMode.value == 0,
            onClick = { scope.launch { viewModel.setMode(0) } },
            shape = SegmentedButtonDefaults.itemShape(index = 0, count = 3),
            label = { Text("") },
        )
        SegmentedButton(
            selected = selectedMode.value == 1,
            onClick = { scope.launch { viewModel.setMode(1) } },
            shape = SegmentedButtonDefaults.itemShape(index = 1, count = 3),
            label = { Text("") },
        )
        SegmentedButton(
            selected = selectedMode.value == 2,
            onClick = { scope.launch { viewModel.setMode(2) } },
            shape = SegmentedButtonDefaults.itemShape(index = 2, count = 3),
            label = { Text("") },
        )
    }
}
