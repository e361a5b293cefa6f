// Maps app.reader.SearchResult (ReaderViewModel.searchText) to the existing SearchMatch.
package app.reader

typealias SearchResult = SearchMatch

fun SearchResult(chapterId: String, chapterTitle: String, snippet: String, matchIndex: Int) =
    SearchMatch(chapterId, chapterTitle, matchIndex, snippet)
