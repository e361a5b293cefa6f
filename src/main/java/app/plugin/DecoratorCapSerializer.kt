/*
 * Hand-written KSerializer for DecoratorCap with one required element, targetType, and two
 * optional ones, style and color. Unless the format encodes defaults, the encoder omits style when
 * it equals "background" and omits color when it is null. The decoder starts from those same
 * values, so omitted fields round-trip unchanged.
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
object DecoratorCapSerializer : KSerializer<DecoratorCap> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.telvanix.reader.data.plugin.DecoratorCap") {
        element<String>("targetType")
        element<String>("style", isOptional = true)
        element<Int?>("color", isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: DecoratorCap) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.targetType)
        // Comparison is by string content: a style equal to "background" is treated as the default
        // and dropped, and any other value is written.
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.style != "background") {
            output.encodeStringElement(descriptor, 1, value.style)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.color != null) {
            output.encodeNullableSerializableElement(descriptor, 2, Int.serializer(), value.color)
        }
        output.endStructure(descriptor)
    }

    /**
     * targetType starts null and is checked only after endStructure, so an input lacking it raises
     * MissingFieldException with the descriptor's serial name. An unexpected index raises
     * UnknownFieldException. Example: an input with only targetType "x" decodes to style
     * "background" and color null.
     */
    override fun deserialize(decoder: Decoder): DecoratorCap {
        val input = decoder.beginStructure(descriptor)
        var targetType: String? = null
        var style = "background"
        var color: Int? = null
        var readAll = false
        while (!readAll) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> readAll = true
                0 -> targetType = input.decodeStringElement(descriptor, 0)
                1 -> style = input.decodeStringElement(descriptor, 1)
                2 -> color = input.decodeNullableSerializableElement(descriptor, 2, Int.serializer(), color)
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return DecoratorCap(
            targetType ?: throw MissingFieldException("targetType", descriptor.serialName),
            style,
            color,
        )
    }
}
