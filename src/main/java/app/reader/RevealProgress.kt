// Maps app.reader.RevealProgress (GestureJob's name for the ScrollState that handleSeekGesture takes) to ScrollState.
package app.reader

typealias RevealProgress = androidx.compose.foundation.ScrollState
