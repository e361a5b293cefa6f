// Own names of TextTransform's types, pointed at what Defaults' buildHighlights takes in the same places: the highlights, the selection (an index range) and the theme.
package app.reader

typealias ReaderWordEntry = SegmentAnchor

typealias HighlightStyle = app.selection.TextSelection

typealias HighlightPalette = app.theme.ReaderTheme
