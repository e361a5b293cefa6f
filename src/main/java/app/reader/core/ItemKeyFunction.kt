// Own piece app.reader.core.ItemKeyFunction (the key selector BooklistCallbacks kind 1 builds with kind 29, ItemKeySelector's
// shape): a booklist's key is its id.
package app.reader.core

import com.telvanix.reader.data.api.BooklistSummary

class ItemKeyFunction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = (item as BooklistSummary).id
}
