// Maps app.reader.ParagraphList to androidx SnapshotStateList<Any> (the remembered list of a book's marks).
package app.reader

typealias ParagraphList = androidx.compose.runtime.snapshots.SnapshotStateList<Any>
