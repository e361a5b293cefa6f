// Maps H0.Theme (renamed library name) to TextRange's companion: DEFAULT = TextRange.Zero, packed (start 0, end 0).
package H0

object Theme {
    @JvmField
    val DEFAULT: Long = text.SelectionDefaults.collapsed
}
