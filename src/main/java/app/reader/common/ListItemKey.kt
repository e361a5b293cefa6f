// app.reader.common.ListItemKey (BooklistListeners kind 3's keys) has app.reader.lazy.ItemKey's shape (selector, kind, items).
package app.reader.common

import app.reader.lazy.ItemKey

@Suppress("FunctionName")
fun ListItemKey(selector: Function1<*, *>, kind: Int, items: List<*>) = ItemKey(selector, kind, items)
