/*
 * Serializable single-announcement response; missing fields decode as ok true with a null
 * announcement.
 */
package com.telvanix.reader.data.api

import kotlinx.serialization.Serializable

@Serializable
data class AdminAnnouncementResponse(
    val ok: Boolean = true,
    val announcement: AdminAnnouncementDto? = null,
)
