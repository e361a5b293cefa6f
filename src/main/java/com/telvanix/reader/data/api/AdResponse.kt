/*
 * Ad payload; absent fields decode as a null slot and empty creatives.
 */
package com.telvanix.reader.data.api

import kotlinx.serialization.Serializable

@Serializable
data class AdResponse(
    val slot: String? = null,
    val creatives: List<AdCreativeDto> = emptyList(),
)
