// Maps app.reader.ui2.BooklistUiState (ComposeSectionLambda kind 0: filter, loading, booklists) to BooklistsUiState, the booklists screen's state.
package app.reader.ui2

typealias BooklistUiState = BooklistsUiState

val BooklistsUiState.filter: String get() = scope
val BooklistsUiState.loading: Boolean get() = isLoading
