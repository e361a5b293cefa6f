package app.note

/** Ids for new local DIY plugins. */
internal object AnimationHelpers {
    fun generateId(name: String): String = "diy." + name.trim().hashCode().toUInt().toString(16) + "." + System.currentTimeMillis()
}
