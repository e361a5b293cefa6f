/*
 * Serializable response wrapping announcement DTOs; a missing list decodes as empty.
 */
package com.telvanix.reader.data.api

import kotlinx.serialization.Serializable

@Serializable
data class AdminAnnouncementListResponse(
    val announcements: List<AdminAnnouncementDto> = emptyList(),
)
