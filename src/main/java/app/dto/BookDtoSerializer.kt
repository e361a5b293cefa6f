/*
 * Converts BookDto to and from the formats of kotlinx.serialization, element by element; the
 * suppression lets the code reach library members the compiler would otherwise reject as
 * invisible. The descriptor fixes sixteen indexed elements. deserialize asks the format for
 * indices in input order, keeps one local per index, and builds a BookDto only after the structure
 * ends. serialize writes the same indices in ascending order and leaves out null properties unless
 * the format asks for defaults. Nested author and category values go through BookAuthorSerializer
 * and CategoryDtoSerializer, whose descriptors are embedded here.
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
object BookDtoSerializer : KSerializer<BookDto> {
   /**
    * Element order fixes the indices 0 to 15 used below, so adding or moving an element means
    * renumbering both methods. Every element is optional and nullable, so a missing key or an
    * explicit null both leave the property null.
    */
   override val descriptor: SerialDescriptor = kotlinx.serialization.descriptors.buildClassSerialDescriptor("com.telvanix.reader.data.model.BookDto") {
      // Index 0. Each element name is the key used in the encoded form, so renaming a BookDto
      // property does not change the key, but renaming it here does.
      element("id", String.serializer().descriptor.nullable, isOptional = true)
      element("uid", String.serializer().descriptor.nullable, isOptional = true)
      element("title", String.serializer().descriptor.nullable, isOptional = true)
      element("slug", String.serializer().descriptor.nullable, isOptional = true)
      element("description", String.serializer().descriptor.nullable, isOptional = true)
      element("coverImage", String.serializer().descriptor.nullable, isOptional = true)
      element("status", String.serializer().descriptor.nullable, isOptional = true)
      element("wordCount", Int.serializer().descriptor.nullable, isOptional = true)
      element("chapterCount", Int.serializer().descriptor.nullable, isOptional = true)
      element("viewCount", Int.serializer().descriptor.nullable, isOptional = true)
      element("displayHeat", Double.serializer().descriptor.nullable, isOptional = true)
      element("authorName", String.serializer().descriptor.nullable, isOptional = true)
      element("updatedAt", String.serializer().descriptor.nullable, isOptional = true)
      // Index 13 embeds BookAuthorSerializer's descriptor, and that serializer yields Author, the
      // type of BookDto.author.
      element("author", BookAuthorSerializer.descriptor.nullable, isOptional = true)
      // Index 14 embeds CategoryDtoSerializer's descriptor in the same way.
      element("category", CategoryDtoSerializer.descriptor.nullable, isOptional = true)
      element("tag", String.serializer().descriptor.nullable, isOptional = true)
   }

   /**
    * Every local starts at null and is overwritten only when its index is reported, so absent keys
    * stay null. Each element call also receives the value decoded so far as its previous value.
    */
   override fun deserialize(decoder: Decoder): BookDto {
      var id: kotlin.String? = null
      var uid: kotlin.String? = null
      var title: kotlin.String? = null
      var slug: kotlin.String? = null
      var description: kotlin.String? = null
      var coverImage: kotlin.String? = null
      var status: kotlin.String? = null
      var wordCount: kotlin.Int? = null
      var chapterCount: kotlin.Int? = null
      var viewCount: kotlin.Int? = null
      var displayHeat: kotlin.Double? = null
      var authorName: kotlin.String? = null
      var updatedAt: kotlin.String? = null
      var author: Author? = null
      var category: CategoryDto? = null
      var tag: kotlin.String? = null
      // Shadows the parameter with the composite decoder. All reads below must go through it, and
      // it must be closed with endStructure after the loop.
      val decoder = decoder.beginStructure(descriptor)
      while (true) {
         // Indices arrive in input order, not descriptor order. For example,
         // {"title":"a","id":"1"} yields 2, then 0, then DECODE_DONE.
         when (val index = decoder.decodeElementIndex(descriptor)) {
            kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> break
            0 -> id = decoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), id)
            1 -> uid = decoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), uid)
            2 -> title = decoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), title)
            3 -> slug = decoder.decodeNullableSerializableElement(descriptor, 3, String.serializer(), slug)
            4 -> description = decoder.decodeNullableSerializableElement(descriptor, 4, String.serializer(), description)
            5 -> coverImage = decoder.decodeNullableSerializableElement(descriptor, 5, String.serializer(), coverImage)
            6 -> status = decoder.decodeNullableSerializableElement(descriptor, 6, String.serializer(), status)
            7 -> wordCount = decoder.decodeNullableSerializableElement(descriptor, 7, Int.serializer(), wordCount)
            8 -> chapterCount = decoder.decodeNullableSerializableElement(descriptor, 8, Int.serializer(), chapterCount)
            9 -> viewCount = decoder.decodeNullableSerializableElement(descriptor, 9, Int.serializer(), viewCount)
            10 -> displayHeat = decoder.decodeNullableSerializableElement(descriptor, 10, Double.serializer(), displayHeat)
            11 -> authorName = decoder.decodeNullableSerializableElement(descriptor, 11, String.serializer(), authorName)
            12 -> updatedAt = decoder.decodeNullableSerializableElement(descriptor, 12, String.serializer(), updatedAt)
            13 -> author = decoder.decodeNullableSerializableElement(descriptor, 13, BookAuthorSerializer, author)
            14 -> category = decoder.decodeNullableSerializableElement(descriptor, 14, CategoryDtoSerializer, category)
            // This is the last known index. Any index outside 0 to 15 falls to the else branch and
            // aborts decoding with UnknownFieldException.
            15 -> tag = decoder.decodeNullableSerializableElement(descriptor, 15, String.serializer(), tag)
            else -> throw kotlinx.serialization.UnknownFieldException(index)
         }
      }
      // Lets the format finish the object after DECODE_DONE; returning without this call leaves
      // the decoder inside the structure.
      decoder.endStructure(descriptor)
      // Named arguments bind each local to the primary constructor, so reordering BookDto's
      // properties cannot silently swap two values of the same type.
      return BookDto(
         id = id,
         uid = uid,
         title = title,
         slug = slug,
         description = description,
         coverImage = coverImage,
         status = status,
         wordCount = wordCount,
         chapterCount = chapterCount,
         viewCount = viewCount,
         displayHeat = displayHeat,
         authorName = authorName,
         updatedAt = updatedAt,
         author = author,
         category = category,
         tag = tag,
      )
   }

   /**
    * A null property counts as its default and is written only if the format asks for defaults.
    * With a format that skips defaults, BookDto(id = "1") emits only id; if the format encodes
    * defaults, all sixteen keys appear and the rest are null.
    */
   override fun serialize(encoder: Encoder, value: BookDto) {
      // Shadows the parameter with the composite encoder, which every write below and the closing
      // endStructure must use.
      val encoder = encoder.beginStructure(descriptor)
      // The format's default policy is checked first, and a true result writes the value even when
      // it is null. A non-null value is always written.
      if (encoder.shouldEncodeElementDefault(descriptor, 0) || value.id != null) encoder.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.id)
      if (encoder.shouldEncodeElementDefault(descriptor, 1) || value.uid != null) encoder.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.uid)
      if (encoder.shouldEncodeElementDefault(descriptor, 2) || value.title != null) encoder.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.title)
      if (encoder.shouldEncodeElementDefault(descriptor, 3) || value.slug != null) encoder.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.slug)
      if (encoder.shouldEncodeElementDefault(descriptor, 4) || value.description != null) encoder.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.description)
      if (encoder.shouldEncodeElementDefault(descriptor, 5) || value.coverImage != null) encoder.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.coverImage)
      if (encoder.shouldEncodeElementDefault(descriptor, 6) || value.status != null) encoder.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.status)
      if (encoder.shouldEncodeElementDefault(descriptor, 7) || value.wordCount != null) encoder.encodeNullableSerializableElement(descriptor, 7, Int.serializer(), value.wordCount)
      if (encoder.shouldEncodeElementDefault(descriptor, 8) || value.chapterCount != null) encoder.encodeNullableSerializableElement(descriptor, 8, Int.serializer(), value.chapterCount)
      if (encoder.shouldEncodeElementDefault(descriptor, 9) || value.viewCount != null) encoder.encodeNullableSerializableElement(descriptor, 9, Int.serializer(), value.viewCount)
      if (encoder.shouldEncodeElementDefault(descriptor, 10) || value.displayHeat != null) encoder.encodeNullableSerializableElement(descriptor, 10, Double.serializer(), value.displayHeat)
      if (encoder.shouldEncodeElementDefault(descriptor, 11) || value.authorName != null) encoder.encodeNullableSerializableElement(descriptor, 11, String.serializer(), value.authorName)
      if (encoder.shouldEncodeElementDefault(descriptor, 12) || value.updatedAt != null) encoder.encodeNullableSerializableElement(descriptor, 12, String.serializer(), value.updatedAt)
      if (encoder.shouldEncodeElementDefault(descriptor, 13) || value.author != null) encoder.encodeNullableSerializableElement(descriptor, 13, BookAuthorSerializer, value.author)
      if (encoder.shouldEncodeElementDefault(descriptor, 14) || value.category != null) encoder.encodeNullableSerializableElement(descriptor, 14, CategoryDtoSerializer, value.category)
      if (encoder.shouldEncodeElementDefault(descriptor, 15) || value.tag != null) encoder.encodeNullableSerializableElement(descriptor, 15, String.serializer(), value.tag)
      // Closes the object after all sixteen checks, in the same order as the descriptor.
      encoder.endStructure(descriptor)
   }
}
