// app.reader.lazy.ItemContentType (BooklistListeners' content types) is ListIndexFunction (same arguments: id, list).
package app.reader.lazy

import app.reader.ui2.ListIndexFunction

@Suppress("FunctionName")
internal fun ItemContentType(id: Int, list: List<Any?>) = ListIndexFunction(id, list)
