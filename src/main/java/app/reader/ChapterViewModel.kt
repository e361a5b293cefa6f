// Maps app.reader.ChapterViewModel (CommentLikeHandler, ReaderStateCollector, FlowCollectJob2, TtsDisposableEffect) to ReaderViewModel, which its callers are handed.
package app.reader

typealias ChapterViewModel = ReaderViewModel
