/*
 * Hand-written kotlinx.serialization serializer for UpdateStoreData with two optional elements,
 * known as a map of strings to ints and hasUpdate as a map of strings to booleans. deserialize
 * reads elements in whatever order the decoder yields them and records which ones appeared, while
 * serialize writes each map unless it is empty and defaults are not requested. Both take the
 * element serializers from UpdateStoreData.childSerializers by index, so index 0 must stay known
 * and index 1 hasUpdate.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.bookshelf

import com.telvanix.reader.data.bookshelf.UpdateStoreData
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object UpdateStoreDataSerializer : GeneratedSerializer<UpdateStoreData> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.telvanix.reader.data.bookshelf.UpdateStoreData", this, 2).apply {
            // The true flag marks the element optional, so input without it still decodes.
            addElement("known", true)
            addElement("hasUpdate", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = UpdateStoreData.childSerializers
        return arrayOf(serializers[0], serializers[1])
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): UpdateStoreData {
        val composite = decoder.beginStructure(descriptor)
        val serializers = UpdateStoreData.childSerializers
        var known: Map<String, Int>? = null
        var hasUpdate: Map<String, Boolean>? = null
        // Bit 1 marks known and bit 2 hasUpdate; for input {"hasUpdate":{"a":true}} only bit 2 is
        // set and known stays null.
        var bitField = 0
        var reading = true
        while (reading) {
            // Loops until DECODE_DONE; any index other than 0 or 1 throws UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    // The previous value is passed in so a repeated key is decoded against it
                    // rather than from scratch.
                    known = composite.decodeSerializableElement(
                        descriptor, 0, serializers[0], known
                    ) as Map<String, Int>?
                    bitField = bitField or 1
                }
                1 -> {
                    hasUpdate = composite.decodeSerializableElement(
                        descriptor, 1, serializers[1], hasUpdate
                    ) as Map<String, Boolean>?
                    bitField = bitField or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // The bit field records which elements were present
        return UpdateStoreData(bitField, known, hasUpdate)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: UpdateStoreData) {
        val composite = encoder.beginStructure(descriptor)
        val serializers = UpdateStoreData.childSerializers
        // Empty maps are the defaults and are only written when the format asks for defaults
        val known = value.known
        // With the default Json settings shouldEncodeElementDefault is false, so a value with
        // empty known and hasUpdate {"x": true} writes only hasUpdate.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || known != emptyMap<String, Int>()) {
            composite.encodeSerializableElement(
                descriptor, 0, serializers[0] as KSerializer<Map<String, Int>>, known
            )
        }
        val hasUpdate = value.hasUpdate
        if (composite.shouldEncodeElementDefault(descriptor, 1) || hasUpdate != emptyMap<String, Boolean>()) {
            composite.encodeSerializableElement(
                descriptor, 1, serializers[1] as KSerializer<Map<String, Boolean>>, hasUpdate
            )
        }
        composite.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
