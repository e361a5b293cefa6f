package app.note

import android.content.Context
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import annotation.AnnotationStorage
import app.plugin.PluginInstall
import app.plugin.PluginLoader
import app.plugin.ToolbarCap
import app.reader.ActionLabel
import app.reader.ReaderUiState
import app.reader.SegmentAnchor
import app.theme.ReaderTheme

@Composable
private fun enabledPlugins(context: Context): List<PluginInstall> =
    remember { PluginLoader.installed(context) }.collectAsState(initial = emptyList()).value.filter { it.enabled }

/** The reader's colours: those of the last enabled theme plugin (ThemeCap background / text), else [base]. */
@Composable
fun pluginTheme(context: Context, base: ReaderTheme): ReaderTheme =
    enabledPlugins(context).mapNotNull { it.manifest.capabilities.theme }.lastOrNull()
        ?.let { ReaderTheme(Color(it.text), Color(it.background)) } ?: base

/** The enabled toolbar plugins' actions in the reader's controls, each labelled as its ToolbarCap says. */
@Composable
fun PluginToolbarButtons(context: Context, onItemClick: (ToolbarCap) -> Unit = {}) {
    enabledPlugins(context).mapNotNull { it.manifest.capabilities.toolbar }.forEach { item ->
        TextButton(onClick = { onItemClick(item) }, modifier = Modifier.testTag("plugin-toolbar-" + item.action)) { ActionLabel(item.label) }
    }
}

/** Bumped when a plugin annotation is stored, so the reader draws it at once. */
internal val pluginAnnotationsVersion = mutableIntStateOf(0)

/**
 * The stored annotations of this chapter whose type an enabled annotation plugin makes, as highlights in their
 * colours (those the reader's own highlights already draw are left out).
 */
@Composable
fun pluginAnchors(context: Context, state: ReaderUiState): List<SegmentAnchor> {
    val types = enabledPlugins(context).mapNotNull { it.manifest.capabilities.annotation?.annotationType }.toSet()
    val version = pluginAnnotationsVersion.intValue
    val shown = state.highlights.map { it.id }.toSet()
    return remember(state.bookSlug, state.chapterId, types, shown, version) {
        AnnotationStorage.loadAnnotations(context, state.bookSlug)
            .filter { it.chapterId == state.chapterId && it.type in types && !it.deleted && it.clientId !in shown }
            .map { SegmentAnchor(it.color ?: -14336, it.startOffset, it.endOffset, it.quotedText.orEmpty()) }
    }
}
