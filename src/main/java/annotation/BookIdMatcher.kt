package annotation

import app.settings.ReaderSettings

// Kind 0 tests whether an entity's id equals the string; other kinds copy the settings with the string.
internal class BookIdMatcher(
    private val kind: Int,
    private val bookId: String,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Compares against clientId; any argument that is not an AnnotationEntity makes the cast
        // throw.
        0 -> (p1 as AnnotationEntity).clientId == bookId
        else -> (p1 as ReaderSettings).copy(updateServerUrl = bookId)
    }
}
