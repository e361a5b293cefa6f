package app.note

/**
 * Plugin plaza entry.
 */
data class PlazaItem(
    val pluginId: String, val name: String, val author: String,
    val description: String, val icon: String,
    val installs: Int, val likes: Int, val pinned: Boolean
)
