package app.plugin

import kotlinx.serialization.Serializable

/**
 * 插件清单。
 */
@Serializable
data class PluginManifest(
    val id: String,
    val name: String,
    val version: Int = 1,
    val author: String = "",
    val description: String = "",
    val icon: String = "🧦",
    val minAppVersion: Int = 67,
    val type: String,              // 例如 "annotation"
    val capabilities: Capabilities = Capabilities(),
)
