package app.ui.helpers

/** Text helpers of the reader (chapter body layout). */
object UiHelpers {
    /**
     * The chapter body as shown: one paragraph per non-blank line, trimmed, indented by two
     * full-width spaces when [indent] is set, with [spacing] blank lines between paragraphs.
     */
    fun joinParagraphs(indent: Boolean, body: String, spacing: Int): String =
        body.split('\n').map { it.trim() }.filter { it.isNotEmpty() }
            .joinToString("\n" + "\n".repeat(spacing.coerceAtLeast(0))) { if (indent) "\u3000\u3000$it" else it }
}
