// Maps app.reader.Segment (ItemListUpdate's name for what ReaderSpeechContent.splitSentences returns) to SentenceSpan.
package app.reader

typealias Segment = SentenceSpan
