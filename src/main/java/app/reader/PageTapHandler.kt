// Maps app.reader.PageTapHandler (ReaderPagerEffect's name for the tap action) to SelectionAction (same 12 arguments, kind last).
package app.reader

typealias PageTapHandler = SelectionAction
