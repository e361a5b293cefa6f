/*
 * Checks that the hand-written PluginInstallSerializer decodes what the serializer generated for
 * PluginInstall encodes, and that PluginManifestSerializer round-trips a manifest unchanged. Both
 * checks use the shared PluginPreferences.json instance.
 */
package app.note

import app.plugin.BundledPlugins
import app.plugin.PluginInstall
import app.plugin.PluginInstallSerializer
import app.plugin.PluginManifestSerializer
import app.plugin.PluginPreferences
import org.junit.Assert.assertEquals
import org.junit.Test

/** The hand-written plugin serializers read what the stored plugin list holds and write it back unchanged. */
class PluginSerializersTest {
    @Test
    fun handSerializersAgreeWithTheStoredFormat() {
        val json = PluginPreferences.json
        // enabled = false makes the flag part of what must survive the round trip.
        val install = PluginInstall(BundledPlugins.manifests.first(), enabled = false)
        val stored = json.encodeToString(PluginInstall.serializer(), install)
        assertEquals(install, json.decodeFromString(PluginInstallSerializer, stored))
        val manifest = install.manifest
        assertEquals(manifest, json.decodeFromString(PluginManifestSerializer, json.encodeToString(PluginManifestSerializer, manifest)))
    }
}
