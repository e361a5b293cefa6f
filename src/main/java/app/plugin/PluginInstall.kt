package app.plugin

import kotlinx.serialization.Serializable

/** 已安装的插件记录 */
@Serializable
data class PluginInstall(
    val manifest: PluginManifest,
    val enabled: Boolean = true,
)
