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
import com.telvanix.reader.data.api.AdminAnnouncementDto
import kotlinx.coroutines.flow.update

/** Route `announcement-admin`: the announcement list, "+ 新建公告", edit, publish and delete (ProfileViewModel). */
@Composable
fun AnnouncementAdminScreen() {
    val vm: ProfileViewModel = viewModel { ProfileViewModel() }
    val state = vm.state.collectAsState().value
    // The first load: RefreshCoroutine calls startLoading() as the effect's coroutine body.
    LaunchedEffect(Unit, block = RefreshCoroutine(vm, null).erased())
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        Text("公告管理", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
        Button(
            onClick = { vm.state.update { it.copy(isEditing = true, selectedAnnouncement = null, errorMessage = null) } },
            modifier = Modifier.fillMaxWidth().testTag("announcement-new"),
        ) { Text("+ 新建公告") }
        state.toast?.let { Text(it, color = MaterialTheme.colorScheme.primary) }
        if (!state.isEditing) state.errorMessage?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        if (state.isLoading) Text("加载中…")
        LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Each row is the first commit's ListItemContent kind 0 (AnnouncementItem with AnnouncementItemAction 0 edit / 1 delete).
            items(state.items.size, key = { state.items[it].id }) { ListItemContent(state.items, vm, 0)(this, it) }
        }
    }
    if (state.isEditing) AnnouncementEditor(vm, state.selectedAnnouncement, state.saving, state.errorMessage)
}

@Composable
private fun AnnouncementEditor(vm: ProfileViewModel, editing: AdminAnnouncementDto?, saving: Boolean, error: String?) {
    val title = remember(editing) { mutableStateOf(editing?.title.orEmpty()) }
    val body = remember(editing) { mutableStateOf(editing?.body.orEmpty()) }
    val level = remember(editing) { mutableStateOf(editing?.level ?: "info") }
    AlertDialog(
        onDismissRequest = { BookStateUpdater(vm, 0).invoke() },
        title = { Text(if (editing == null) "新建公告" else "编辑公告") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                EditorField(title, EditFieldLambdas.metadataLambda.erased(), "announcement-title")
                EditorField(body, EditFieldLambdas.roleNameLambda.erased(), "announcement-body")
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    listOf("info", "warning").forEach { l -> FilterChip(level.value == l, { level.value = l }, { Text(l) }) }
                }
                error?.let { Text(it, color = MaterialTheme.colorScheme.error, modifier = Modifier.testTag("announcement-error")) }
            }
        },
        confirmButton = {
            TextButton(
                onClick = { AnnouncementSubmitAction(vm)(title.value, body.value, level.value) },
                enabled = !saving,
                modifier = Modifier.testTag("announcement-publish"),
            ) { Text(if (saving) "发布中…" else "发布") }
        },
        dismissButton = { TextButton(onClick = { BookStateUpdater(vm, 0).invoke() }) { Text("取消") } },
    )
}

/** One announcement (ListItemContent kind 0): title, body, and its edit and delete actions. */
@Composable
fun AnnouncementItem(item: AdminAnnouncementDto, onEdit: () -> Any, onDelete: () -> Any) {
    Card(Modifier.fillMaxWidth()) {
        Row(Modifier.fillMaxWidth().padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(item.title, fontWeight = FontWeight.SemiBold)
                Text(item.body, style = MaterialTheme.typography.bodySmall)
            }
            TextButton(onClick = { onEdit() }) { Text("编辑") }
            TextButton(onClick = { onDelete() }, modifier = Modifier.testTag("announcement-delete-${item.title}")) { Text("删除") }
        }
    }
}
