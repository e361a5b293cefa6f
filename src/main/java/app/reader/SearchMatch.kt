/*
 * Holds one search hit: its chapter id and title, an offset and a snippet.
 */
package app.reader

data class SearchMatch(val chapterId: String, val chapterTitle: String, val offset: Int, val snippet: String)
