/*
 * Decoded plugin annotation capability; decoding fails without annotationType and label,
 * defaultColor falls back to null and withNote to false.
 */
package com.telvanix.reader.data.api

import kotlinx.serialization.Serializable

@Serializable
data class PluginAnnotationCapDto(
    val annotationType: String,
    val label: String,
    val defaultColor: Int? = null,
    val withNote: Boolean = false,
)
