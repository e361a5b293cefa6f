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
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.content.erased
import com.telvanix.reader.data.api.AdminBookDto
import kotlinx.coroutines.flow.update

/** Route `book-admin`: search the books, page on, and edit a book's title, summary and visibility. */
@Composable
fun BookAdminScreen() {
    val vm: FollowState = viewModel { FollowState() }
    val state = vm.state.collectAsState().value
    val query = remember { mutableStateOf(state.query) }
    // The first load: ShowMessageContinuation runs search("") as the effect's coroutine body.
    LaunchedEffect(Unit, block = ShowMessageContinuation(vm, null).erased())
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        Text("书籍编辑", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(query.value, { query.value = it }, Modifier.weight(1f).testTag("admin-book-query"), placeholder = BookFormLambdas.nameLabelLambda.erased(), singleLine = true)
            Button(onClick = { vm.search(query.value) }, modifier = Modifier.testTag("admin-book-search")) { Text("搜索") }
        }
        state.error?.let { Text(it, color = MaterialTheme.colorScheme.error, modifier = Modifier.testTag("admin-error")) }
        state.toast?.let { Text(it, color = MaterialTheme.colorScheme.primary, modifier = Modifier.testTag("admin-toast")) }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("共 ${state.total} 本 · 第 ${state.page} 页", modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodySmall)
            OutlinedButton(onClick = { ViewModelStateAction(vm, 3).invoke() }, enabled = !state.isLoading) { Text("下一页") }
        }
        if (state.isLoading) Text("加载中…")
        LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            items(state.books, key = { it.bookId }) { book ->
                Card(Modifier.fillMaxWidth()) {
                    Row(Modifier.fillMaxWidth().padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
                        Column(Modifier.weight(1f)) {
                            Text(book.title.ifBlank { book.bookId }, fontWeight = FontWeight.SemiBold)
                            Text("bookId: ${book.bookId}" + if (book.hidden || !book.published) " · 已隐藏" else "", style = MaterialTheme.typography.bodySmall)
                        }
                        TextButton(onClick = { vm.state.update { it.copy(editing = book) } }, modifier = Modifier.testTag("book-edit-${book.bookId}")) { Text("编辑") }
                    }
                }
            }
        }
    }
    state.editing?.let { BookEditor(vm, it, state.saving) }
}

@Composable
private fun BookEditor(vm: FollowState, book: AdminBookDto, saving: Boolean) {
    val title = remember(book) { mutableStateOf(book.title) }
    val summary = remember(book) { mutableStateOf(book.synopsis.orEmpty()) }
    val hidden = remember(book) { mutableStateOf(book.hidden || !book.published) }
    AlertDialog(
        onDismissRequest = { ViewModelStateAction(vm, 0).invoke() },
        title = BookFormLambdas.languageLambda.erased(),
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                EditorField(title, BookFormLambdas.sizeLambda.erased(), "book-title")
                EditorField(summary, { Text("简介") }, "book-summary")
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Switch(hidden.value, { hidden.value = it })
                    Text(if (hidden.value) "已隐藏（不出现在榜单/书库）" else "展示中", modifier = Modifier.padding(start = 8.dp))
                }
                Text("仅修改聚合元数据，绝不触碰小说正文。", style = MaterialTheme.typography.bodySmall)
            }
        },
        confirmButton = {
            TextButton(onClick = { vm.save(book, title.value.trim(), summary.value, hidden.value) }, enabled = !saving, modifier = Modifier.testTag("book-save")) {
                Text(if (saving) "保存中…" else "保存")
            }
        },
        dismissButton = { TextButton(onClick = { ViewModelStateAction(vm, 0).invoke() }) { Text("取消") } },
    )
}
