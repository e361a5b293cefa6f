/*
 * Serializes AnnotationListResponse by hand with kotlinx.serialization. The descriptor declares a
 * single optional "items" list of AnnotationDto. deserialize reads element indexes until
 * DECODE_DONE, uses a bit mask to record whether items arrived, and rejects any other index with
 * UnknownFieldException. serialize skips an empty list unless the encoder asks for defaults to be
 * written.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package annotation

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.builtins.ListSerializer

object AnnotationListResponseSerializer :
    KSerializer<AnnotationListResponse> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.example.reader.data.annotation.AnnotationListResponse") {
        element("items", ListSerializer(AnnotationDto.serializer()).descriptor, isOptional = true)
    }
    override fun deserialize(decoder: Decoder): AnnotationListResponse {
        var field0: List<AnnotationDto>? = null
        // Bit 0x1 is set once element 0 (items) has been read.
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
        composite.endStructure(descriptor)
        // A payload without items leaves bit 0x1 unset and yields an empty list, so the decoded
        // object always holds a non-null list.
        return AnnotationListResponse(
            items = if (seen0 and 0x1 == 0) emptyList() else (field0 ?: emptyList()),
        )
    }
    override fun serialize(encoder: Encoder, value: AnnotationListResponse) {
        val composite = encoder.beginStructure(descriptor)
        // The empty default is omitted unless shouldEncodeElementDefault says otherwise; with
        // plain Json settings, items=[] encodes as {}.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.items != emptyList<AnnotationDto>()) {
            composite.encodeSerializableElement(descriptor, 0, ListSerializer(AnnotationDto.serializer()), value.items)
        }
        composite.endStructure(descriptor)
    }
}
