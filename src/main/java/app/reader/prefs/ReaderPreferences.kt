// Maps app.reader.prefs.ReaderPreferences (BooklistStatusContent's option rows) to the reader's preferences store.
package app.reader.prefs

typealias ReaderPreferences = app.settings.ReaderSettingsRepository
