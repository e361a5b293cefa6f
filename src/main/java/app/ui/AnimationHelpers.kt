// Own piece app.ui.AnimationHelpers (ItemContentLambda kind 2): showPlazaCard, a plugin-plaza card, in the explicit-composer
// form its caller uses (the $changed masks are dropped).
package app.ui

import app.ui.content.drawWith
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.note.PluginRow

object AnimationHelpers {
    /** The plugin's icon, name and author · description, its [action] label (置顶 / 安装 n) and the [button] ([enabled]) that runs [onInstall]; a tap on the card runs [onOpen]. */
    @JvmStatic
    fun showPlazaCard(
        icon: String, name: String, author: String, description: String, action: String, button: String, enabled: Boolean,
        onInstall: Function0<*>, onOpen: Function0<*>, composer: Composer, changed: Int, changed1: Int,
    ) {
        drawWith(composer) {
            Box(Modifier.clickable { onOpen() }) {
                PluginRow(icon, name, "$author · $description") {
                    Text(action)
                    TextButton(onClick = { onInstall() }, enabled = enabled) { Text(button) }
                }
            }
        }
    }
}
