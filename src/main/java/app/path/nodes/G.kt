// Maps app.path.nodes.G.a = Compose's DefaultFillType (PathFillType.NonZero), read by BookStatsCard's StarBorder path.
package app.path.nodes

object G {
    val a: androidx.compose.ui.graphics.PathFillType get() = androidx.compose.ui.graphics.PathFillType.NonZero
}
