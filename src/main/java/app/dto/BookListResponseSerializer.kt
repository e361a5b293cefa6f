/*
 * Converts BookListResponse to and from kotlinx.serialization formats as four optional, nullable
 * elements: a list of books and three integer counters. Decoding fills one local per reported
 * index and builds the response after the structure ends. Encoding writes only non-null values
 * unless the format asks for defaults. The list element is described, read and written with
 * BookListResponse.serializers[0], so the descriptor and both methods use one serializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.nullable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Holds no state besides the descriptor, so one instance serves every call.
 */
object BookListResponseSerializer : KSerializer<BookListResponse> {
   override val descriptor: SerialDescriptor = kotlinx.serialization.descriptors.buildClassSerialDescriptor("com.telvanix.reader.data.model.BookListResponse") {
      // Index 0 wraps the list serializer's descriptor as nullable, so an explicit null is
      // accepted in place of a list.
      element("books", BookListResponse.serializers[0].descriptor.nullable, isOptional = true)
      element("total", Int.serializer().descriptor.nullable, isOptional = true)
      element("page", Int.serializer().descriptor.nullable, isOptional = true)
      element("totalPages", Int.serializer().descriptor.nullable, isOptional = true)
   }

   /**
    * Locals start at null, so a response without "books" yields books == null rather than an empty
    * list.
    */
   override fun deserialize(decoder: Decoder): BookListResponse {
      var books: kotlin.collections.List<BookDto>? = null
      var total: kotlin.Int? = null
      var page: kotlin.Int? = null
      var totalPages: kotlin.Int? = null
      val decoder = decoder.beginStructure(descriptor)
      while (true) {
         when (val index = decoder.decodeElementIndex(descriptor)) {
            kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> break
            // Decodes the whole list in one call through serializers[0]; an explicit null leaves
            // books null.
            0 -> books = decoder.decodeNullableSerializableElement(descriptor, 0, BookListResponse.serializers[0], books)
            1 -> total = decoder.decodeNullableSerializableElement(descriptor, 1, Int.serializer(), total)
            2 -> page = decoder.decodeNullableSerializableElement(descriptor, 2, Int.serializer(), page)
            // Last known index; any other index reaches the else branch and throws
            // UnknownFieldException.
            3 -> totalPages = decoder.decodeNullableSerializableElement(descriptor, 3, Int.serializer(), totalPages)
            else -> throw kotlinx.serialization.UnknownFieldException(index)
         }
      }
      // Closes the object once DECODE_DONE has been read.
      decoder.endStructure(descriptor)
      return BookListResponse(
         books = books,
         total = total,
         page = page,
         totalPages = totalPages,
      )
   }

   override fun serialize(encoder: Encoder, value: BookListResponse) {
      val encoder = encoder.beginStructure(descriptor)
      // An empty list is non-null, so it is always written, as [] in JSON; only a null list is
      // left out when defaults are skipped.
      if (encoder.shouldEncodeElementDefault(descriptor, 0) || value.books != null) encoder.encodeNullableSerializableElement(descriptor, 0, BookListResponse.serializers[0], value.books)
      if (encoder.shouldEncodeElementDefault(descriptor, 1) || value.total != null) encoder.encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.total)
      if (encoder.shouldEncodeElementDefault(descriptor, 2) || value.page != null) encoder.encodeNullableSerializableElement(descriptor, 2, Int.serializer(), value.page)
      if (encoder.shouldEncodeElementDefault(descriptor, 3) || value.totalPages != null) encoder.encodeNullableSerializableElement(descriptor, 3, Int.serializer(), value.totalPages)
      // Closes the object after the four elements are written in descriptor order.
      encoder.endStructure(descriptor)
   }
}
