/*
 * Lists the annotation plugins built into the app, each a manifest with an AnnotationCap giving
 * its type and label.
 */
package app.plugin

/** The plugins that ship with the app (官方内置). */
object BundledPlugins {
    /**
     * The annotation types here, highlight and bookmark, are the same strings as two of
     * PluginEditor's type chip keys.
     */
    val manifests: List<PluginManifest> = listOf(
        PluginManifest(
            id = "builtin.highlight", name = "划线", author = "官方", description = "选中文字后添加划线。",
            icon = "🖍", type = "annotation",
            capabilities = Capabilities(annotation = AnnotationCap("highlight", "划线", -14336)),
        ),
        PluginManifest(
            id = "builtin.bookmark", name = "书签", author = "官方", description = "选中文字后添加书签。",
            icon = "🔖", type = "annotation",
            capabilities = Capabilities(annotation = AnnotationCap("bookmark", "书签")),
        ),
    )
}
