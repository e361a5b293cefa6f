// The reader's note dialog on a quoted passage (ReaderSpeechContent): the quote, a field, 保存 / 取消.
package dialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.reader.SelectionNote

/**
 * Asks for a note on a quoted passage and hands the typed text to onSave. Saving does not call
 * onDismiss, so the caller has to remove the dialog itself.
 */
@Composable
fun QuoteNoteDialog(note: SelectionNote, onDismiss: () -> Unit, onSave: (String) -> Unit) {
    // Keyed on note, so a dialog for a different passage starts with an empty field. The text
    // survives recomposition but not leaving composition.
    val input = remember(note) { mutableStateOf("") }
    // onSave gets the text exactly as typed, including an empty string. Nothing is trimmed or
    // checked here.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = { onSave(input.value) }) { Text("保存") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("取消") } },
        title = { Text("笔记") },
        text = {
            Column {
                Text("「${note.quote}」", style = MaterialTheme.typography.bodySmall)
                OutlinedTextField(input.value, { input.value = it })
            }
        },
    )
}
