// Maps data.UpdateTracker, the name UpdateSeenMarker uses for app.bookshelf.UpdateStore (state = its data).
package data

import app.bookshelf.UpdateStore
import com.telvanix.reader.data.bookshelf.UpdateStoreData

object UpdateTracker {
    var state: UpdateStoreData
        get() = UpdateStore.data
        set(value) { UpdateStore.data = value }

    fun ensureLoaded() = UpdateStore.ensureLoaded()

    fun save() = UpdateStore.save()

    fun hasUpdate(slug: String): Boolean = UpdateStore.hasUpdate(slug)
}
