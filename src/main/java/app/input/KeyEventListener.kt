package app.input

import Z.n_2
import android.view.KeyEvent

/**
 * A minimal [n_2] that forwards key events to callbacks.
 * Returns false when no callback is set.
 */
public class KeyEventListener : n_2(), KeyEventSink {
    public var keyDownCallback: ((KeyEventWrapper) -> Boolean)? = null
    public var keyUpCallback: ((KeyEventWrapper) -> Boolean)? = null

    /**
     * Wraps the event and returns the callback's result; with no callback set, the key is left
     * unhandled.
     */
    override fun handleKeyDown(event: KeyEvent): Boolean {
        return keyDownCallback?.invoke(KeyEventWrapper(event)) ?: false
    }

    override fun handleKeyUp(event: KeyEvent): Boolean {
        return keyUpCallback?.invoke(KeyEventWrapper(event)) ?: false
    }
}
