// Own class missing from the first commit: the holder of the announcement composables; its callers (SetStringAction, SubmitReportAction) read only INSTANCE.
package app.admin.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

object AnnouncementUiKt {
    // AdminDtoAction variant 1: an announcement; a tap runs [onClick]; while [editing] (guess: the flag) its two
    // editable fields, 标题 / 内容, go to [onSave] with 保存.
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun AnnouncementCard(item: com.telvanix.reader.data.api.AdminAnnouncementDto, editing: Boolean, onClick: () -> Any?, onSave: (Any?, Any?) -> Any?) {
        androidx.compose.foundation.layout.Column(androidx.compose.ui.Modifier.fillMaxWidth().clickable { onClick() }.padding(12.dp)) {
            androidx.compose.material3.Text(item.title, fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold)
            androidx.compose.material3.Text(item.body, style = androidx.compose.material3.MaterialTheme.typography.bodySmall)
            if (editing) {
                val title = androidx.compose.runtime.remember(item) { androidx.compose.runtime.mutableStateOf(item.title) }
                val body = androidx.compose.runtime.remember(item) { androidx.compose.runtime.mutableStateOf(item.body) }
                androidx.compose.material3.OutlinedTextField(title.value, { title.value = it }, androidx.compose.ui.Modifier.fillMaxWidth(), label = { androidx.compose.material3.Text("标题") })
                androidx.compose.material3.OutlinedTextField(body.value, { body.value = it }, androidx.compose.ui.Modifier.fillMaxWidth(), label = { androidx.compose.material3.Text("内容") })
                androidx.compose.material3.TextButton(onClick = { onSave(title.value, body.value) }) { androidx.compose.material3.Text("保存") }
            }
        }
    }
}
