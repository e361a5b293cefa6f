package app.note

import android.content.Context
import app.plugin.PluginLoader
import app.plugin.PluginManifest

/**
 * 按插件 id 调 PluginLoader.install。
 */
internal class PluginInstaller(
    private val context: Context,
    private val plugin: PluginManifest,
    private val overwrite: Boolean
) {
    /**
     * Only plugin.id is used from the manifest. overwrite is passed through unchanged.
     */
    suspend fun install() {
        PluginLoader.install(context, plugin.id, overwrite)
    }
}
