// Maps app.reader.detail.DetailViewModel, the name ShelfMembershipChecker uses for BookDetailViewModel.
package app.reader.detail

typealias DetailViewModel = BookDetailViewModel
