/*
 * Serializable decorator capability: a target type, a style with a default, and an optional
 * colour.
 */
package app.plugin

import kotlinx.serialization.Serializable

@Serializable
data class DecoratorCap(
    val targetType: String, val style: String = "background", val color: Int? = null,
)
