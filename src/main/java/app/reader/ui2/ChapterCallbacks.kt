// app.reader.ui2.ChapterCallbacks (SettingsScreen): the scope its actions launch on, as app.profile's ChapterCallbacks (SaveNoteAction takes a CoroutineScope).
package app.reader.ui2

typealias ChapterCallbacks = kotlinx.coroutines.CoroutineScope
