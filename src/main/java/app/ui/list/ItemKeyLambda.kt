// app.ui.list.ItemKeyLambda (LazyListContent's key function) is app.reader.lazy.ItemKey: the key of items[index] by the selector.
package app.ui.list

typealias ItemKeyLambda = app.reader.lazy.ItemKey
