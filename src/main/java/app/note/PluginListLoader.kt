/*
 * Fetches the public plugins through the shared backend API and copies each response entry field
 * by field into a PlazaItem. When the request fails, pluginsState keeps its previous value.
 */
package app.note

import androidx.compose.runtime.MutableState
import com.telvanix.reader.data.api.BackendClient

/**
 * 拉取后端公开插件列表。
 *
 * 成功时把列表写入 pluginsState, 无论成败最后都把 loadingState 置为 false。
 */
internal class PluginListLoader(
    private val pluginsState: MutableState<List<PlazaItem>>,
    private val loadingState: MutableState<Boolean>
) {
    suspend fun load() {
        // Only the network call sits inside runCatching. A failure there is swallowed without any
        // message to the user.
        runCatching { BackendClient.api.getPlugins(publicOnly = true) }.onSuccess { response ->
            val items = response.items.map {
                PlazaItem(
                    pluginId = it.pluginId,
                    name = it.name,
                    author = it.author,
                    description = it.description,
                    icon = it.icon,
                    installs = it.installs,
                    likes = it.likes,
                    pinned = it.pinned
                )
            }
            pluginsState.value = items
        }
        // This reset sits outside runCatching, after it, so it also runs when the request fails.
        loadingState.value = false
    }
}
