// Maps bookdata.BookStateController (the controller of the app-update buttons in ui2 ReaderContent / MultiAction 9-10) to app.data.ChapterSource, the app-update source (checkUrl / download).
package bookdata

typealias BookStateController = app.data.ChapterSource
