/*
 * Lets the reader turn a text selection into a local annotation through any enabled plugin that
 * has an annotation capability. The composable collects those capabilities and draws one button
 * per capability near the bottom of the screen. A tap appends a new annotation entity to the
 * book's stored list, bumps the shared version counter and then calls onDone.
 */
package app.note

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import annotation.AnnotationEntity
import annotation.AnnotationStorage
import app.plugin.AnnotationCap
import app.plugin.PluginLoader
import app.plugin.PreferenceReader
import kotlinx.coroutines.flow.map
import java.util.UUID

/** The enabled annotation plugins' buttons under a reader selection: each stores the selection as its kind of local annotation. */
@Composable
fun PluginSelectionButtons(context: Context, bookId: String, chapterId: String, start: Int, end: Int, quote: String, onDone: () -> Unit) {
    // The flow is built once, without remember keys, from the installed list filtered to enabled
    // plugins; it reads as empty until it first emits, and manifests without an annotation
    // capability are dropped.
    val caps = remember { PreferenceReader.annotationPlugins(PluginLoader.installed(context).map { l -> l.filter { it.enabled }.map { it.manifest } }) }
        .collectAsState(initial = emptyList()).value.mapNotNull { it.capabilities.annotation }
    // Nothing is drawn while the list is empty, including the moment before the flow's first
    // value.
    if (caps.isEmpty()) return
    Box(Modifier.fillMaxSize()) {
        Row(Modifier.align(Alignment.BottomCenter).padding(bottom = 96.dp).background(MaterialTheme.colorScheme.surface, RoundedCornerShape(14.dp))) {
            caps.forEach { cap ->
                TextButton(onClick = { addAnnotation(context, bookId, chapterId, cap, start, end, quote); onDone() },
                    modifier = Modifier.testTag("plugin-annotate-" + cap.annotationType)) { Text(cap.label) }
            }
        }
    }
}

/**
 * Each call creates its own entity with a fresh random id, so two taps store two separate
 * annotations over the same text.
 */
private fun addAnnotation(context: Context, bookId: String, chapterId: String, cap: AnnotationCap, start: Int, end: Int, quote: String) {
    // A backwards selection, start 40 and end 12, is stored as 12 to 40; a capability without a
    // colour gets the same fallback colour that pluginAnchors uses.
    val entity = AnnotationEntity(UUID.randomUUID().toString(), "main", bookId, chapterId, cap.annotationType,
        minOf(start, end), maxOf(start, end), quote, cap.defaultColor ?: -14336, null, System.currentTimeMillis())
    // Saving rewrites the book's whole list: the stored entries are loaded and the new one is
    // appended before everything is written back.
    AnnotationStorage.saveAnnotations(context, bookId, AnnotationStorage.loadAnnotations(context, bookId) + entity)
    // pluginAnchors uses this counter as a remember key, so the increment makes the reader reload
    // and draw the new annotation.
    pluginAnnotationsVersion.intValue++
    Toast.makeText(context, "已添加「" + cap.label + "」", Toast.LENGTH_SHORT).show()
}
