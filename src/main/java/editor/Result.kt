// Own composable the first commit's DynamicEditorLambda (app/reader/post) calls as editor.ResultKt.dynamicEditor.
package editor

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.reader.post.CommunityStateHolder

/**
 * The 动态 editor: [title], the text field ([content], [onChange] with the new text; read-only unless [editable]), the
 * feed's topics as chips ([onSelect] with the topic id; guess: the view model handed in is the feed's, whose topics are
 * the only thing to select), then 保存 ([onSave]), 取消 ([onClose]) and 删除 ([onDelete]).
 */
@Composable
fun dynamicEditor(
    title: String, editable: Boolean, content: String, vm: CommunityStateHolder, onSave: () -> Any?, onClose: () -> Any?,
    onDelete: () -> Any?, onChange: (Any?) -> Any?, onSelect: (Any?) -> Any?,
) {
    val state by vm.state.collectAsState()
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(title, style = MaterialTheme.typography.titleMedium)
        OutlinedTextField(content, { onChange(it) }, Modifier.fillMaxWidth(), enabled = editable)
        Row {
            state.topics.forEach { topic ->
                FilterChip(state.selectedTopicId == topic.id, { onSelect(topic.id) }, { Text(topic.name) })
            }
        }
        Row {
            TextButton(onClick = { onSave() }) { Text("保存") }
            TextButton(onClick = { onClose() }) { Text("取消") }
            TextButton(onClick = { onDelete() }) { Text("删除") }
        }
    }
}
