// Stand-in written for ReaderActionCallback kind 6: the DisposableEffect result that undoes the keep-screen-on flag.
package app.compose

import android.view.Window
import androidx.compose.runtime.DisposableEffectResult

// Guess (from the kind-6 caller and the notes): on dispose the window's FLAG_KEEP_SCREEN_ON (128) is cleared; a null window is left alone.
class DisposeAction(private val kind: Int, private val window: Window?) : DisposableEffectResult {
    override fun dispose() {
        window?.clearFlags(128)
    }
}
