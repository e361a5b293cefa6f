package dialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.settings.ReaderSettings
import app.ui.content.erased

/** A dialog around [content] (ui2 ReaderScreenLambda kind 5); closing it calls [onDismiss]. */
@Composable
fun ActionDialog(onDismiss: () -> Any?, content: (Any?, Any?) -> Any?) {
    Dialog(onDismissRequest = { onDismiss() }) {
        Surface { content.erased<@Composable () -> Unit>()() }
    }
}

/** The reader's font size row (ui2 ReaderScreenLambda's default kind): A- / A+ hand a copy of [settings] to [onChange]. */
@Composable
fun SettingsPanel(settings: ReaderSettings, onChange: (Any?) -> Any?) {
    Column(Modifier.padding(16.dp)) {
        Row {
            Text("字号 ${settings.fontSize}", Modifier.padding(12.dp))
            TextButton(onClick = { onChange(settings.copy(fontSize = settings.fontSize - 1)) }) { Text("A-") }
            TextButton(onClick = { onChange(settings.copy(fontSize = settings.fontSize + 1)) }) { Text("A+") }
        }
    }
}
