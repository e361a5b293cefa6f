package dialogs

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.reader.SettingRows
import app.settings.ReaderSettings
import app.ui.content.erased

/** A dialog around [content] (ui2 ReaderScreenLambda kind 5); closing it calls [onDismiss]. */
@Composable
fun ActionDialog(onDismiss: () -> Any?, content: (Any?, Any?) -> Any?) {
    Dialog(onDismissRequest = { onDismiss() }) {
        Surface { content.erased<@Composable () -> Unit>()() }
    }
}

/** The reader's font size row (ui2 ReaderScreenLambda's default kind): SettingRows 2, whose A- / A+ hand [onChange] a changed copy of [settings]. */
@Composable
fun SettingsPanel(settings: ReaderSettings, onChange: (Any?) -> Any?) =
    Row(Modifier.padding(16.dp)) { SettingRows(settings, { change -> onChange(change(settings)) }, 2)(this) }
