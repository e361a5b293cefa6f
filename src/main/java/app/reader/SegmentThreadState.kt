// Maps app.reader.SegmentThreadState to ActiveSegmentThread: the open paragraph-comment thread (same fields).
package app.reader

typealias SegmentThreadState = ActiveSegmentThread
