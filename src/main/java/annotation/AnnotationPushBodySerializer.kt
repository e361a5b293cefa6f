/*
 * Serializes AnnotationPushBody by hand with kotlinx.serialization. Unlike the list response, its
 * "items" element is not optional. deserialize loops over element indexes, throws
 * UnknownFieldException on any index other than 0, and throws MissingFieldException after the
 * structure ends if items never appeared. serialize always writes items, even when the list is
 * empty.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package annotation

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AnnotationPushBodySerializer :
    KSerializer<AnnotationPushBody> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.example.reader.data.annotation.AnnotationPushBody") {
        element("items", ListSerializer(AnnotationDto.serializer()).descriptor)
    }
    /**
     * Opt-in is needed for the MissingFieldException constructor used below.
     */
    @OptIn(ExperimentalSerializationApi::class)
    override fun deserialize(decoder: Decoder): AnnotationPushBody {
        var field0: List<AnnotationDto>? = null
        var seen0 = 0
        val composite = decoder.beginStructure(descriptor)
        loop@ while (true) {
            when (val idx = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    field0 = composite.decodeSerializableElement(descriptor, 0, ListSerializer(AnnotationDto.serializer()), field0)
                    seen0 = seen0 or 0x1
                }
                else -> throw UnknownFieldException(idx)
            }
        }
        // The structure is closed before the required-field check, so the whole object has been
        // consumed when the exception is thrown.
        composite.endStructure(descriptor)
        // "items" is required
        if (seen0 and 0x1 != 0x1) throw MissingFieldException("items", descriptor.serialName)
        return AnnotationPushBody(
            items = field0 ?: emptyList(),
        )
    }
    override fun serialize(encoder: Encoder, value: AnnotationPushBody) {
        val composite = encoder.beginStructure(descriptor)
        // Written unconditionally, so an empty list encodes as "items":[] rather than being
        // dropped.
        composite.encodeSerializableElement(descriptor, 0, ListSerializer(AnnotationDto.serializer()), value.items)
        composite.endStructure(descriptor)
    }
}
