// Maps app.plugin.PluginCapabilities (the name PluginSaveAction uses) to app.plugin.Capabilities.
package app.plugin

typealias PluginCapabilities = Capabilities
