// The first commit's other names of pieces that exist (BooklistListeners): ReaderListKey (kind 4's key) has
// app.reader.lazy.ItemKey's shape (selector, kind, items); TextSelection is the located selection the reader's note
// takes (chapter index, start and end offsets, the text); ReaderDefaults.presets is read and dropped (an empty list:
// nothing tells what the presets hold).
package app.reader.ui

import app.reader.lazy.ItemKey

@Suppress("FunctionName")
fun ReaderListKey(selector: Function1<*, *>, kind: Int, items: List<*>) = ItemKey(selector, kind, items)

data class TextSelection(val chapterIndex: Int, val startOffset: Int?, val endOffset: Int?, val selectedText: String)

object ReaderDefaults {
    val presets: List<Any> = emptyList()
}
