/*
 * Hand-written KSerializer for AnnotationCap that writes and reads a four-element structure. It
 * omits the two optional fields when they hold their starting values, unless the format asks for
 * defaults. The descriptor fixes element indexes 0 to 3, and serialize, deserialize and the
 * nullable wrapper used by CapabilitiesSerializer all depend on that order. The file-level
 * suppression switches off visibility checks for every library reference in the file.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.plugin

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(ExperimentalSerializationApi::class)
object AnnotationCapSerializer : KSerializer<AnnotationCap> {
    /**
     * Element indexes follow declaration order here, and the index literals in serialize and
     * deserialize must change with it or fields get remapped in both directions.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.telvanix.reader.data.plugin.AnnotationCap") {
        element<String>("annotationType")
        element<String>("label")
        element<Int?>("defaultColor", isOptional = true)
        element<Boolean>("withNote", isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: AnnotationCap) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.annotationType)
        output.encodeStringElement(descriptor, 1, value.label)
        // A null colour is skipped unless the format encodes defaults, in which case an explicit
        // null is written through the nullable element encoder.
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.defaultColor != null) {
            output.encodeNullableSerializableElement(descriptor, 2, Int.serializer(), value.defaultColor)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.withNote) {
            output.encodeBooleanElement(descriptor, 3, value.withNote)
        }
        output.endStructure(descriptor)
    }

    /**
     * Loops over whatever element indexes the format reports, in any order, until DECODE_DONE.
     * annotationType and label start null so their absence can be detected after endStructure,
     * while the optional fields start at the values the encoder omits. Example: input holding only
     * annotationType and label yields defaultColor null and withNote false.
     */
    override fun deserialize(decoder: Decoder): AnnotationCap {
        val input = decoder.beginStructure(descriptor)
        var annotationType: String? = null
        var label: String? = null
        var defaultColor: Int? = null
        var withNote = false
        var readAll = false
        while (!readAll) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> readAll = true
                0 -> annotationType = input.decodeStringElement(descriptor, 0)
                1 -> label = input.decodeStringElement(descriptor, 1)
                2 -> defaultColor = input.decodeNullableSerializableElement(descriptor, 2, Int.serializer(), defaultColor)
                3 -> withNote = input.decodeBooleanElement(descriptor, 3)
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return AnnotationCap(
            annotationType ?: throw MissingFieldException("annotationType", descriptor.serialName),
            label ?: throw MissingFieldException("label", descriptor.serialName),
            defaultColor,
            withNote,
        )
    }
}
