// Maps bookstate.BookState (the app-update state ui2 ReaderContent switches on) to app.update.ReaderState.
package bookstate

typealias BookState = app.update.ReaderState
