/*
 * Serializable record describing a toolbar action, its label and its position.
 */
package app.plugin

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoded data may omit position, in which case it falls back to "bottom".
 */
@Serializable
@SerialName("com.telvanix.reader.data.plugin.ToolbarCap")
data class ToolbarCap(
    val action: String,
    val label: String,
    val position: String = "bottom",
)
