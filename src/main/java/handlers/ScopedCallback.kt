// Maps handlers.ScopedCallback (BookStatsLambda: the ad tap, (scope, 4, onOpen)) to app.ui.content.ReaderActionCallback kind 4, which reports the click and opens the ad's book.
package handlers

typealias ScopedCallback = app.ui.content.ReaderActionCallback
