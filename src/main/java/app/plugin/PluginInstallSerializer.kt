/*
 * Serializes an installed-plugin record as a nested manifest plus an enabled flag, and hands the
 * manifest to PluginManifestSerializer. The flag is written only when it is false or the format
 * requests defaults. The decoder starts it at true, so records that omit it decode as enabled.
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
object PluginInstallSerializer : KSerializer<PluginInstall> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.telvanix.reader.data.plugin.PluginInstall") {
        // The manifest element takes its descriptor from PluginManifestSerializer, so any change
        // in that structure's elements shows up inside this one.
        element("manifest", PluginManifestSerializer.descriptor)
        element<Boolean>("enabled", isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: PluginInstall) {
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, PluginManifestSerializer, value.manifest)
        // Example: with defaults off, enabled true writes only the manifest, while enabled false
        // also writes the flag as false.
        if (output.shouldEncodeElementDefault(descriptor, 1) || !value.enabled) {
            output.encodeBooleanElement(descriptor, 1, value.enabled)
        }
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): PluginInstall {
        val input = decoder.beginStructure(descriptor)
        var manifest: PluginManifest? = null
        var enabled = true
        var readAll = false
        while (!readAll) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> readAll = true
                // manifest starts null and is required: if its key never arrives, construction
                // throws MissingFieldException after endStructure.
                0 -> manifest = input.decodeSerializableElement(descriptor, 0, PluginManifestSerializer, manifest)
                1 -> enabled = input.decodeBooleanElement(descriptor, 1)
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return PluginInstall(
            manifest ?: throw MissingFieldException("manifest", descriptor.serialName),
            enabled,
        )
    }
}
