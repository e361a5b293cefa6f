// Maps app.path.nodes.VectorDefaults (Compose's vector defaults): DefaultTintBlendMode, BlendMode.SrcIn as its Int value.
package app.path.nodes

object VectorDefaults {
    /** BlendMode.SrcIn is value 5 (BlendMode keeps its Int private). */
    @JvmField val DefaultTintBlendMode: Int = 5
}
