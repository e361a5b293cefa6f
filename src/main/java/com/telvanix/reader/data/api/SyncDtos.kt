package com.telvanix.reader.data.api

import kotlinx.serialization.Serializable

/** One shelf book with its reading progress, as cloud sync uploads it. */
@Serializable
data class SyncBook(
    val slug: String,
    val title: String,
    val progressPercent: Int,
    val lastChapterId: String? = null,
    val lastReadAt: Long,
)

@Serializable
data class SyncBody(val books: List<SyncBook>)

/** The server's answer to a sync: how many shelf books the account now holds. */
@Serializable
data class SyncResponse(
    val ok: Boolean = false,
    val shelfCount: Int = 0,
)
