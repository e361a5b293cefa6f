// Maps app.reader.BackendSegmentComment to the server's book-wide paragraph comment, BookSegmentCommentItem.
package app.reader

typealias BackendSegmentComment = com.telvanix.reader.data.api.BookSegmentCommentItem
