// Maps format.formatChapterText (ReaderSpeechContent's display text) to UiHelpers.joinParagraphs: indent, body, paragraph spacing.
package format

import app.ui.helpers.UiHelpers

fun formatChapterText(indent: Boolean, body: String, spacing: Int): String = UiHelpers.joinParagraphs(indent, body, spacing)
