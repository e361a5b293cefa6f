// Maps renamed names of package Y1 to the app's own classes (ReaderSettings = app.settings.ReaderSettings).
package Y1

typealias ReaderSettings = app.settings.ReaderSettings
