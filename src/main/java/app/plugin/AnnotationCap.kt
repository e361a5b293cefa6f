/*
 * Serializable annotation capability: a type, a label, an optional default colour and a note flag.
 */
package app.plugin

import kotlinx.serialization.Serializable

@Serializable
data class AnnotationCap(
    val annotationType: String, val label: String,
    val defaultColor: Int? = null, val withNote: Boolean = false,
)
