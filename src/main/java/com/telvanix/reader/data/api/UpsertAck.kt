/*
 * Serializable acknowledgement; a missing applied field decodes as true and a missing reason as
 * null.
 */
package com.telvanix.reader.data.api

import kotlinx.serialization.Serializable

@Serializable
data class UpsertAck(
    val applied: Boolean = true,
    val reason: String? = null,
)
