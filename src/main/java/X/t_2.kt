// Maps X.t_2 (compose runtime SnapshotStateList, raw: the reader's marks list, as app.reader.ParagraphList).
package X

typealias t_2 = androidx.compose.runtime.snapshots.SnapshotStateList<Any>
