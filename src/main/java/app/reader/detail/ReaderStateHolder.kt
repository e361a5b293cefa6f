/*
 * A one-argument callback whose behaviour is fixed at construction by which public constructor is
 * used; both take the same four values, in a different order. The kind then decides how p1 is cast
 * and whether target is treated as an Action1 or as a ReaderViewModel. Kind 0 writes both
 * UpdateStore maps and saves them, and kind 1 passes the string on to the view model.
 */
package app.reader.detail

import androidx.compose.runtime.MutableState
import java.util.Collections
import app.bookshelf.CacheMaps
import app.bookshelf.UpdateStore
import app.reader.EditorUiState
import app.reader.fontSizes
import app.reader.ReaderViewModel

// Kind 0 stores the position for the key and clears its flag, kind 1 adds a highlight
class ReaderStateHolder private constructor(
    val kind: Int,
    val key: String,
    val index: Int,
    val target: Any,  // ReaderViewModel or Action1
    val state: MutableState<Any?>
) : Action1 {
    /**
     * Key first and an Action1 target: this form selects kind 0.
     */
    constructor(key: String, index: Int, target: Action1, state: MutableState<Any?>) : this(0, key, index, target, state)

    /**
     * Target first, which must be a ReaderViewModel: this form selects kind 1.
     */
    constructor(target: ReaderViewModel, index: Int, key: String, state: MutableState<Any?>) : this(1, key, index, target, state)

    override fun invoke(p1: Any?): Any {
        return if (kind == 0) {
            val onParticleDidUnload = p1 as String?
            UpdateStore.ensureLoaded()
            // Same pattern as lastRead below: an empty map becomes an immutable singleton, and
            // otherwise a LinkedHashMap copy keeps the insertion order while setting key to false.
            var m = UpdateStore.data.hasUpdate
            if (m.isEmpty()) {
                m = Collections.singletonMap(key, false)
            } else {
                val mutable = LinkedHashMap(m)
                mutable[key] = false
                m = mutable
            }
            val oldLastRead = UpdateStore.data.lastRead
            val updatedLastRead = if (oldLastRead.isEmpty()) {
                Collections.singletonMap(key, index)
            } else {
                val mutable = LinkedHashMap(oldLastRead)
                mutable[key] = index
                mutable
            }
            // The new CacheMaps is built from just these two maps, lastRead first.
            val newData = CacheMaps(updatedLastRead, m)
            UpdateStore.data = newData
            UpdateStore.save()
            state.value = false

            var text = onParticleDidUnload
            // The cache is written even when p1 is null; target is called only for a non-null
            // string.
            if (text != null) {
                (target as Action1).invoke(text)
            }
            return Unit
        } else {
            // Kind 1 requires a non-null String, or the cast throws.
            val content = p1 as String
            fontSizes
            // state must hold an EditorUiState, which supplies the book id.
            val uiState = state.value as EditorUiState
            val bookId = uiState.bookId
            val viewModel = target as ReaderViewModel
            viewModel.addHighlight(bookId, index, null, null, key, content, null)
            return Unit
        }
    }
}
