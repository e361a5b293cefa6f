// Maps renamed names of package X1 to the app's own plugin classes (app.plugin.PluginManifest / PluginInstall).
package X1

typealias PluginManifest = app.plugin.PluginManifest
typealias PluginInstall = app.plugin.PluginInstall
