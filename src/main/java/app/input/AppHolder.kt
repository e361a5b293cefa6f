package app.input

import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Delete
import androidx.compose.ui.graphics.vector.ImageVector

/** Holds the application context (set once by MainActivity) and the app's shared icons. */
object AppHolder {
    /** Set by MainActivity.onCreate; null until the app has started. */
    @JvmStatic
    var context: Context? = null

    /** The application context for code that runs only after start-up. */
    @JvmStatic
    val app: Context
        get() = context ?: error("AppHolder.context is not set: MainActivity has not started")

    @JvmStatic
    fun deleteIcon(): ImageVector = Icons.Filled.Delete

    @JvmStatic
    fun listIcon(): ImageVector = Icons.AutoMirrored.Filled.List
}
