/*
 * Holds one page of the book list; every field is nullable and defaults to null, so absent keys
 * decode as null.
 */
package app.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/** 一页书目。 */
@Serializable(with = BookListResponseSerializer::class)
data class BookListResponse(
    val books: List<BookDto>? = null,
    val total: Int? = null,
    val page: Int? = null,
    val totalPages: Int? = null,
) {
    /**
     * The array is built once, when the companion is first touched, and wraps BookDtoSerializer in
     * a list serializer.
     */
    companion object {
        /** Element serializers of the hand-written [BookListResponseSerializer]: [0] for books. */
        val serializers: Array<KSerializer<List<BookDto>>> = arrayOf(ListSerializer(BookDtoSerializer))
    }
}
