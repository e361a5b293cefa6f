// Maps app.reader.detail.ViewModelAction (BookStatsLambda kind 1: vote, BookDetailLambda kind 0: download) to LoadBooksLambda, which does both.
package app.reader.detail

typealias ViewModelAction = LoadBooksLambda
