// InstallPluginAction (ItemContentLambda kind 2's 安装) is the first commit's LaunchAction over a plaza item (same
// arguments: the item, the scope, the installing-id holder, the context); ManifestAction (ItemContentLambda kind 2's
// card tap) is the first commit's InvokeAction: it hands the manifest to the callback.
package app.note

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

@Suppress("FunctionName")
fun InstallPluginAction(item: PlazaItem, scope: CoroutineScope, installing: MutableState<*>, context: Context) =
    LaunchAction(item, scope, installing, context)

typealias ManifestAction = InvokeAction
