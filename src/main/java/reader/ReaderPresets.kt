// Written stand-in: reader.ReaderPresets, read (and not used further) by MultiAction kind 7.
package reader

// Guess: the reader's preset list is its theme presets (app.theme.ReaderThemes.all).
object ReaderPresets {
    val items get() = app.theme.ReaderThemes.all
}
