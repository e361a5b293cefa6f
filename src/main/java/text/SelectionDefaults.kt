// Maps text.SelectionDefaults (renamed library name: Compose's TextRange companion, as Java reads it): collapsed = TextRange.Zero packed.
package text

object SelectionDefaults {
    @JvmField val collapsed: Long = 0L

    /** A static int the callers read and drop (the class's stability marker). */
    @JvmField val count: Int = 0
}
