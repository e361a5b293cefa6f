/*
 * Shows the form for one local annotation plugin, with every field held in remembered Compose
 * state: text fields for name and menu label, a type chooser with an optional custom type, a
 * colour row and a note checkbox. The fields start at fixed defaults, and a launched effect then
 * refills them from the given manifest. On save the chosen type is reduced to one annotation type
 * string. That string and every field go to SubmitName, along with the manifest when its id is
 * among the installed plugins.
 */
package app.note

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.plugin.PluginLoader
import app.plugin.PluginManifest
import app.ui.content.erased

/** Colours offered for a DIY annotation plugin (ARGB). */
private val EDITOR_COLORS = listOf(-14336, -16738680, -769226, -10011977)

/**
 * 创意工坊's editor of a local DIY annotation plugin (name, menu label, type, colour, with note): prefilled from [manifest]
 * (LoadSelectionState), saved and installed through SubmitName: an installed plugin under its id, version + 1; a template
 * (not installed) as a new plugin.
 */
@Composable
fun PluginEditor(manifest: PluginManifest, onDone: () -> Unit) {
    val context = LocalContext.current
    // The flow is created once per composition and reads as an empty list until it first emits; on
    // save it decides whether the manifest counts as an installed plugin.
    val installed = remember { PluginLoader.installed(context) }.collectAsState(initial = emptyList()).value
    // The scope belongs to this composable, so work launched through SubmitName is cancelled when
    // the editor leaves the composition.
    val scope = rememberCoroutineScope { Dispatchers.Main }
    val name = remember { mutableStateOf("") }
    val label = remember { mutableStateOf("") }
    val type = remember { mutableStateOf("highlight") }
    val customType = remember { mutableStateOf("") }
    val color = remember { mutableStateOf<Int?>(EDITOR_COLORS[0]) }
    val withNote = remember { mutableStateOf(false) }
    // While true, the save button is disabled, which blocks a second submit during the first.
    val saving = remember { mutableStateOf(false) }
    // Keyed on manifest, so passing a different manifest cancels the running effect and refills
    // every field from the new one, overwriting what was typed.
    LaunchedEffect(manifest) {
        LoadSelectionState(manifest, name, label, withNote, type, customType, color, null).erased<suspend CoroutineScope.() -> Unit>().invoke(this)
    }
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        OutlinedTextField(name.value, { name.value = it }, label = MenuItems.excerptItem.erased(), modifier = Modifier.fillMaxWidth().testTag("diy-name"))
        OutlinedTextField(label.value, { label.value = it }, label = MenuItems.selectionMenuItem.erased(),
            modifier = Modifier.fillMaxWidth().testTag("diy-label"))
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Each chip writes its key, not its shown text, into type; the custom key is what the
            // save step and the extra field test for.
            listOf("highlight" to "划线", "bookmark" to "书签", "custom" to "自定义").forEach { (key, text) ->
                FilterChip(selected = type.value == key, onClick = { type.value = key }, label = { Text(text) })
            }
        }
        // Hiding this field does not clear customType, so switching away from custom and back
        // keeps the text typed earlier.
        if (type.value == "custom") {
            OutlinedTextField(customType.value, { customType.value = it }, label = MenuItems.pluginNameItem.erased(), modifier = Modifier.fillMaxWidth())
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            // Only the swatch equal to color.value gets the 3dp border, so tapping -16738680 moves
            // the border to that swatch and stores that ARGB value.
            EDITOR_COLORS.forEach { argb ->
                Row(Modifier.size(28.dp).background(Color(argb), CircleShape)
                    .border(if (color.value == argb) 3.dp else 0.dp, MaterialTheme.colorScheme.onSurface, CircleShape)
                    .clickable { color.value = argb }) {}
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(withNote.value, { withNote.value = it })
            Text("附带笔记")
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // With custom chosen, "  mark " saves as "mark" and a blank entry as "custom"; any
            // other chip saves its own key. edited is null for a template, so the manifest passes
            // only when its id is installed.
            Button(
                enabled = !saving.value,
                onClick = {
                    val annotationType = if (type.value == "custom") customType.value.trim().ifEmpty { "custom" } else type.value
                    val edited = manifest.takeIf { m -> installed.any { it.manifest.id == m.id } }
                    SubmitName(context, scope, name, label, saving, edited, annotationType, onDone, color, withNote).invoke()
                },
                modifier = Modifier.testTag("diy-save"),
            ) { Text("保存") }
            // Leaves without saving; nothing typed is written anywhere.
            TextButton(onClick = onDone) { Text("返回") }
        }
    }
}
