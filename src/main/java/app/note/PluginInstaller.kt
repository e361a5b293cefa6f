package app.note

import android.content.Context
import app.plugin.PluginLoader
import app.plugin.PluginManifest
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * 按插件 id 调 PluginLoader.install。
 */
internal class PluginInstaller(
    private val context: Context,
    private val plugin: PluginManifest,
    private val overwrite: Boolean
) : suspend (CoroutineScope) -> Unit {
    /** As ToggleHandler starts it: launched as a coroutine block (the continuation argument is unused). */
    constructor(context: Context, plugin: PluginManifest, overwrite: Boolean, continuation: Continuation<*>?) : this(context, plugin, overwrite)

    override suspend fun invoke(scope: CoroutineScope) = install()

    /**
     * Only plugin.id is used from the manifest. overwrite is passed through unchanged.
     */
    suspend fun install() {
        PluginLoader.install(context, plugin.id, overwrite)
    }
}
