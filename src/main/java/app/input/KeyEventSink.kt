package app.input

import android.view.KeyEvent

/** A node that takes key-down and key-up events; true when it handled the event. */
interface KeyEventSink {
    fun handleKeyDown(event: KeyEvent): Boolean

    fun handleKeyUp(event: KeyEvent): Boolean
}

/** The Compose key event around a platform KeyEvent, as KeyEventListener's callbacks receive it. */
typealias KeyEventWrapper = androidx.compose.ui.input.key.KeyEvent
