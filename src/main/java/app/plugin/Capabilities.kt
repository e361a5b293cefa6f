/*
 * Serializable set of four optional plugin capabilities, each null when absent.
 */
package app.plugin

import kotlinx.serialization.Serializable

@Serializable
data class Capabilities(
    val annotation: AnnotationCap? = null, val theme: ThemeCap? = null,
    val toolbar: ToolbarCap? = null, val decorator: DecoratorCap? = null,
)
