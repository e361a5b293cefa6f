/*
 * Serializes a plugin manifest as nine indexed elements and nests the capabilities structure
 * through CapabilitiesSerializer. id, name and type are required. version, author, description,
 * icon, minAppVersion and capabilities are optional, and each is skipped on output when it equals
 * the value the decoder starts from, unless the format encodes defaults. Decoding collects
 * elements in whatever order the format reports them, then builds the manifest with named
 * arguments and throws MissingFieldException for a missing required field.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.plugin

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(ExperimentalSerializationApi::class)
object PluginManifestSerializer : KSerializer<PluginManifest> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.telvanix.reader.data.plugin.PluginManifest") {
        element<String>("id")
        element<String>("name")
        element<Int>("version", isOptional = true)
        element<String>("author", isOptional = true)
        element<String>("description", isOptional = true)
        element<String>("icon", isOptional = true)
        element<Int>("minAppVersion", isOptional = true)
        // type is required even though it sits between optional elements, and the index literal 7
        // in both serialize and deserialize must move with it if the order changes.
        element<String>("type")
        element("capabilities", CapabilitiesSerializer.descriptor, isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: PluginManifest) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.id)
        output.encodeStringElement(descriptor, 1, value.name)
        // Example: with defaults off, version 1 is not written and decodes back as 1 from the
        // starting value, while version 3 is written and read back as 3.
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.version != 1) {
            output.encodeIntElement(descriptor, 2, value.version)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.author != "") {
            output.encodeStringElement(descriptor, 3, value.author)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.description != "") {
            output.encodeStringElement(descriptor, 4, value.description)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.icon != "\uD83E\uDDE6") {
            output.encodeStringElement(descriptor, 5, value.icon)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.minAppVersion != 67) {
            output.encodeIntElement(descriptor, 6, value.minAppVersion)
        }
        output.encodeStringElement(descriptor, 7, value.type)
        // Uses data-class equality with an all-null Capabilities, so capabilities are omitted only
        // when all four slots are null.
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.capabilities != Capabilities()) {
            output.encodeSerializableElement(descriptor, 8, CapabilitiesSerializer, value.capabilities)
        }
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): PluginManifest {
        val input = decoder.beginStructure(descriptor)
        var id: String? = null
        var name: String? = null
        var version = 1
        var author = ""
        var description = ""
        // The icon and minAppVersion starting values here must match the literals compared in
        // serialize, or omitted fields will decode to something other than what was encoded.
        var icon = "\uD83E\uDDE6"
        var minAppVersion = 67
        var type: String? = null
        // capabilities starts null rather than at an empty instance and is replaced by
        // Capabilities() at construction, so a manifest without the key gets an empty set of
        // capabilities.
        var capabilities: Capabilities? = null
        var readAll = false
        while (!readAll) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> readAll = true
                0 -> id = input.decodeStringElement(descriptor, 0)
                1 -> name = input.decodeStringElement(descriptor, 1)
                2 -> version = input.decodeIntElement(descriptor, 2)
                3 -> author = input.decodeStringElement(descriptor, 3)
                4 -> description = input.decodeStringElement(descriptor, 4)
                5 -> icon = input.decodeStringElement(descriptor, 5)
                6 -> minAppVersion = input.decodeIntElement(descriptor, 6)
                7 -> type = input.decodeStringElement(descriptor, 7)
                8 -> capabilities = input.decodeSerializableElement(descriptor, 8, CapabilitiesSerializer, capabilities)
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return PluginManifest(
            id = id ?: throw MissingFieldException("id", descriptor.serialName),
            name = name ?: throw MissingFieldException("name", descriptor.serialName),
            version = version,
            author = author,
            description = description,
            icon = icon,
            minAppVersion = minAppVersion,
            type = type ?: throw MissingFieldException("type", descriptor.serialName),
            capabilities = capabilities ?: Capabilities(),
        )
    }
}
