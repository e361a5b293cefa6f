/*
 * Serializable announcement record where only id, title and body are required and other fields
 * have defaults.
 */
package com.telvanix.reader.data.api

import kotlinx.serialization.Serializable

@Serializable
data class AdminAnnouncementDto(
    val id: String,
    val title: String,
    val body: String,
    val level: String = "info",
    val publishedAt: Long = 0,
    val expiresAt: Long? = null,
)
