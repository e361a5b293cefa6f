package com.telvanix.reader.data.api

import kotlinx.serialization.Serializable

/** 公告入参。 */
@Serializable
data class AdminAnnouncementBody(
    val title: String?,
    val body: String?,
    val level: String? = null,
)
