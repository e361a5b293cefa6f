/*
 * Runs the ToolbarCapRemover built from the manifest id on the dispatcher that ReadingCardAction
 * supplies for the context, and suspends the caller until that call returns.
 */
package app.note

import android.content.Context
import app.plugin.PluginManifest
import app.plugin.ReadingCardAction
import app.plugin.ToolbarCapRemover
import kotlinx.coroutines.withContext

/**
 * 切换到 ReadingCardAction.dispatcher(context) 后, 按插件 id 执行 ToolbarCapRemover。
 */
internal class PluginFetcher(
    private val context: Context,
    private val plugin: PluginManifest
) {
    suspend fun fetch() {
        withContext(ReadingCardAction.dispatcher(context)) {
            ToolbarCapRemover(plugin.id).invoke()
        }
    }
}
