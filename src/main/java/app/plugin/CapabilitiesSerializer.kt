/*
 * Serializes Capabilities as a structure of four optional, nullable nested elements, and hands
 * each one to its own capability serializer. A null capability is left out of the output unless
 * the format requests defaults. Decoding starts every slot at null, so an empty structure decodes
 * to Capabilities with all four null. The index order 0 to 3 is shared by the descriptor,
 * serialize and deserialize.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.plugin

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CapabilitiesSerializer : KSerializer<Capabilities> {
    /**
     * Each element uses the nullable form of the child descriptor, so a format sees that an
     * explicit null is allowed as well as omission.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.telvanix.reader.data.plugin.Capabilities") {
        element("annotation", AnnotationCapSerializer.nullable.descriptor, isOptional = true)
        element("theme", ThemeCapSerializer.nullable.descriptor, isOptional = true)
        element("toolbar", ToolbarCapSerializer.nullable.descriptor, isOptional = true)
        element("decorator", DecoratorCapSerializer.nullable.descriptor, isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: Capabilities) {
        val output = encoder.beginStructure(descriptor)
        // When the format encodes defaults, a null capability is still written, as an explicit
        // null, because the nullable element encoder accepts it.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.annotation != null) {
            output.encodeNullableSerializableElement(descriptor, 0, AnnotationCapSerializer, value.annotation)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.theme != null) {
            output.encodeNullableSerializableElement(descriptor, 1, ThemeCapSerializer, value.theme)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.toolbar != null) {
            output.encodeNullableSerializableElement(descriptor, 2, ToolbarCapSerializer, value.toolbar)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.decorator != null) {
            output.encodeNullableSerializableElement(descriptor, 3, DecoratorCapSerializer, value.decorator)
        }
        output.endStructure(descriptor)
    }

    /**
     * Each branch passes the current slot value as the previous value. A key seen twice is decoded
     * again and the result replaces the slot. An explicit null in the input decodes to null, the
     * same result as a missing key.
     */
    override fun deserialize(decoder: Decoder): Capabilities {
        val input = decoder.beginStructure(descriptor)
        var annotation: AnnotationCap? = null
        var theme: ThemeCap? = null
        var toolbar: ToolbarCap? = null
        var decorator: DecoratorCap? = null
        var readAll = false
        while (!readAll) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> readAll = true
                0 -> annotation = input.decodeNullableSerializableElement(descriptor, 0, AnnotationCapSerializer, annotation)
                1 -> theme = input.decodeNullableSerializableElement(descriptor, 1, ThemeCapSerializer, theme)
                2 -> toolbar = input.decodeNullableSerializableElement(descriptor, 2, ToolbarCapSerializer, toolbar)
                3 -> decorator = input.decodeNullableSerializableElement(descriptor, 3, DecoratorCapSerializer, decorator)
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return Capabilities(annotation, theme, toolbar, decorator)
    }
}
