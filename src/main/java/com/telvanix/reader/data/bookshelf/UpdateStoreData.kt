package com.telvanix.reader.data.bookshelf

import app.bookshelf.SerializerHolder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

/**
 * Contents of book_update.json: lastRead (stored as "known") holds the chapter count last seen per
 * slug, hasUpdate the update badge per slug. Serialized by app.bookshelf.UpdateStoreDataSerializer.
 */
data class UpdateStoreData(
    val lastRead: Map<String, Int> = emptyMap(),
    val hasUpdate: Map<String, Boolean> = emptyMap(),
) {
    /** The serializer's constructor: bit 1 marks known and bit 2 marks hasUpdate as present. */
    constructor(seen: Int, known: Map<String, Int>?, hasUpdate: Map<String, Boolean>?) : this(
        (if (seen and 1 != 0) known else null) ?: emptyMap(),
        (if (seen and 2 != 0) hasUpdate else null) ?: emptyMap(),
    )

    /** lastRead under its serial name. */
    val known: Map<String, Int> get() = lastRead

    /** lastRead and hasUpdate under the names data.UpdateTracker's caller (UpdateSeenMarker) uses. */
    val seenCounts: Map<String, Int> get() = lastRead
    val updated: Map<String, Boolean> get() = hasUpdate

    fun copy(updated: Map<String, Boolean>): UpdateStoreData = copy(hasUpdate = updated)

    companion object {
        val childSerializers: Array<KSerializer<*>> = arrayOf(
            MapSerializer(String.serializer(), Int.serializer()),
            MapSerializer(String.serializer(), Boolean.serializer()),
        )

        @Suppress("UNCHECKED_CAST")
        fun serializer(): KSerializer<UpdateStoreData> = SerializerHolder().serializer() as KSerializer<UpdateStoreData>
    }
}
