/*
 * Renders one row of a mixed list, and kind decides how every index is read. Both branches wrap a
 * ReaderScreenBlock in a full-width card tinted with the theme colour. For plugins the card is
 * clickable and passes the row's manifest to onAction.
 */
package app.note

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import app.plugin.PluginInstall
import app.plugin.PluginManifest
import app.reader.ui3.ReaderScreenBlock
import N.r
import kotlinx.coroutines.CoroutineScope

/**
 * 列表项渲染: kind==0 时是批注卡片, 否则是可点击的插件卡片。
 */
internal class PluginItemRenderer(
    private val kind: Int,
    private val items: List<Any?>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val target: SnapshotStateList<AnnotationAnchor>,
    private val onAction: (PluginManifest) -> Unit
) {
    @Composable
    fun RenderItem(index: Int) {
        if (kind == 0) {
            // When kind is 0, items must hold AnnotationAnchor values. Any other type throws
            // ClassCastException here.
            val annotation = items[index] as AnnotationAnchor
            // Annotation cards have no click handler and use 0.4 alpha, against 0.5 for plugin
            // cards.
            Card(
                modifier = Modifier.fillMaxWidth(),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.r.copy(alpha = 0.4f))
            ) {
                ReaderScreenBlock(annotation, scope, context, target, 5).invoke(null)
            }
        } else {
            // For any nonzero kind, items must hold PluginInstall values.
            val plugin = items[index] as PluginInstall
            val pluginManifest = plugin.manifest
            // The lambda is keyed on onAction and the manifest, so recompositions reuse the same
            // click handler until either of them changes.
            val handleClick = remember(onAction, pluginManifest) { { onAction(pluginManifest) } }
            Card(
                modifier = Modifier.fillMaxWidth().clickable(onClick = handleClick),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.r.copy(alpha = 0.5f))
            ) {
                ReaderScreenBlock(pluginManifest, plugin, scope, context, 6).invoke(null)
            }
        }
    }
}
