/*
 * Serializable wrapper for PostTopic entries; the list decodes as empty when absent.
 */
package com.telvanix.reader.data.api

import kotlinx.serialization.Serializable

@Serializable
data class TopicListResponse(
    val topics: List<PostTopic> = emptyList(),
)
