// Maps app.reader.detail.BooklistItemClick (BooklistItemContent mode 0: a row of the 加入书单 sheet) to BooklistSelectLambda, which takes the same seven values.
package app.reader.detail

typealias BooklistItemClick = BooklistSelectLambda
