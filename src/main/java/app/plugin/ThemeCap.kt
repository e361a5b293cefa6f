/*
 * Serializable record pairing a theme name with integer background and text values.
 */
package app.plugin

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name, not the Kotlin class name, identifies this type in encoded data.
 */
@Serializable
@SerialName("com.telvanix.reader.data.plugin.ThemeCap")
data class ThemeCap(
    val name: String,
    val background: Int,
    val text: Int,
)
