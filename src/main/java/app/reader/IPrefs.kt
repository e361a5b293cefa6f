// Maps app.reader.IPrefs (GestureJob's name for the CoroutineScope that handleSeekGesture takes) to CoroutineScope.
package app.reader

typealias IPrefs = kotlinx.coroutines.CoroutineScope
