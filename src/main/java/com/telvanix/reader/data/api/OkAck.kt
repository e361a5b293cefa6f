/*
 * Minimal decoded acknowledgement whose ok flag defaults to true when the field is absent.
 */
package com.telvanix.reader.data.api

import kotlinx.serialization.Serializable

@Serializable
data class OkAck(val ok: Boolean = true)
