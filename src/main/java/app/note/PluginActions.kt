// InstallPluginAction (ItemContentLambda kind 2's 安装) is the first commit's LaunchAction over a plaza item (same
// arguments: the item, the scope, the installing-id holder, the context); ManifestAction (own piece) opens a plugin:
// it hands the manifest to the callback.
package app.note

import android.content.Context
import androidx.compose.runtime.MutableState
import app.plugin.PluginManifest
import kotlinx.coroutines.CoroutineScope

@Suppress("FunctionName")
fun InstallPluginAction(item: PlazaItem, scope: CoroutineScope, installing: MutableState<*>, context: Context) =
    LaunchAction(item, scope, installing, context)

class ManifestAction(private val onClick: Function1<*, *>, private val manifest: PluginManifest, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onClick as (Any?) -> Any?)(manifest)
    }
}
