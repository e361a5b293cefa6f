package app.reader

import app.data.model.CommentEntity
import app.dto.ChapterDto
import app.settings.ReaderSettings
import com.telvanix.reader.data.api.SegmentCommentItem

/**
 * The whole reader state, held by [ReaderViewModel]. Page mode keeps the open chapter in
 * [content] / [chapterTitle]; continuous mode keeps the loaded chapters in [chapters].
 */
data class ReaderUiState(
    val settings: ReaderSettings,
    val bookSlug: String = "",
    val catalog: List<ChapterDto> = emptyList(),
    val chapterId: String = "",
    val chapterTitle: String = "",
    val content: String = "",
    val rawContent: String = "",
    val chapters: List<ChapterInfo> = emptyList(),
    val isContinuous: Boolean = false,
    val isLoading: Boolean = false,
    val isNavigating: Boolean = false,
    val isScrolling: Boolean = false,
    val error: String? = null,
    val selectedId: String? = null,
    val usingOfflineContent: Boolean = false,
    val highlights: List<CommentEntity> = emptyList(),
    val controlsVisible: Boolean = false,
    /** 段评 of each loaded chapter, by chapter id (loadSegmentComments). */
    val segmentComments: Map<String, List<SegmentCommentItem>> = emptyMap(),
    /** The signed-in token read when the chapter's 段评 were loaded (SegmentCommentCoroutine). */
    val authToken: String? = null,
    val isLoadingPrevious: Boolean = false,
    /** The book's title, from its detail with the catalog (openChapter, loadChapterTask, loadChapterCoroutine). */
    val bookTitle: String = "",
    /** Chapter navigation allowed (loadChapterTitle turns it off for a chapter opened alone). */
    val canNavigate: Boolean = true,
    /** The chapter catalog shown (the chapter loaders close it). */
    val catalogVisible: Boolean = false,
    // ReaderSpeechContent's fields: the settings panel shown with the menu, a chapter to scroll the continuous list
    // to, keep (true) / restore (false) the list position, paragraph mode, the action sheet.
    val settingsVisible: Boolean = false,
    val jumpTarget: String? = null,
    val pendingScroll: Boolean = false,
    val useParagraphs: Boolean = false,
    val paragraphs: List<String> = emptyList(),
    val showActionSheet: Boolean = false,
) {
    /** The catalog as the drawer lists it (ReaderScreenBlock kind 8): id, name and place of each chapter, no text. */
    val catalogChapters: List<ChapterInfo>
        get() = catalog.mapIndexedNotNull { i, c -> c.id?.let { ChapterInfo(it, c.name.orEmpty(), c.index ?: i, "", "", false) } }

    /** The book id the remote calls take: the slug. */
    val bookId: String get() = bookSlug

    /** Changes whenever another chapter of the book is open. */
    val chapterKey: String get() = "$bookSlug/$chapterId"

    fun currentChapterIndex(): Int = catalog.indexOfFirst { it.id == chapterId }

    fun nextChapterId(): String? = catalog.getOrNull(currentChapterIndex() + 1)?.id?.takeIf { currentChapterIndex() >= 0 }

    fun prevChapterId(): String? = catalog.getOrNull(currentChapterIndex() - 1)?.id

    /**
     * ReaderChapterNavContent's names: a chapter is being appended, and the neighbours (null at the book's
     * ends): in continuous mode those of the loaded run (after its last, before its first chapter).
     */
    val loading: Boolean get() = isNavigating

    fun nextChapter(): String? = if (isContinuous) catalogNeighbour(chapters.lastOrNull()?.id, 1) else nextChapterId()

    fun prevChapter(): String? = if (isContinuous) catalogNeighbour(chapters.firstOrNull()?.id, -1) else prevChapterId()

    private fun catalogNeighbour(id: String?, step: Int): String? =
        catalog.indexOfFirst { it.id == id }.takeIf { it >= 0 }?.let { catalog.getOrNull(it + step)?.id }

    /** ReaderScreenBlock's notes count: the highlights and notes of each chapter, by chapter id. */
    val chapterNotes: Map<String, List<CommentEntity>> get() = highlights.groupBy { it.chapterId }

    // BooklistItemContent mode 1 (EditorUiState): the paragraph read aloud is the open chapter (guess: the reader's paragraphs are its loaded chapters), drawn in the settings' size and line height.
    val activeParagraphId: String get() = chapterId
    val style: androidx.compose.ui.text.TextStyle
        get() = androidx.compose.ui.text.TextStyle(fontSize = androidx.compose.ui.unit.TextUnit(settings.fontSize.toFloat(), androidx.compose.ui.unit.TextUnitType.Sp),
            lineHeight = androidx.compose.ui.unit.TextUnit(settings.lineSpacing, androidx.compose.ui.unit.TextUnitType.Em))
    // PlaybackAction kind 4's static 19-field copy (its fields unnamed); the only call keeps all but field 9, which is isLoading here (guess).
    companion object {
        @JvmStatic
        fun copy(
            state: ReaderUiState, v0: Any?, v1: Any?, v2: Any?, v3: Any?, v4: Any?, v5: Any?, v6: Any?, v7: Any?, v8: Any?, v9: Any?,
            v10: Any?, v11: Any?, v12: Any?, v13: Any?, v14: Any?, v15: Any?, v16: Any?, v17: Any?, v18: Any?, mask: Int,
        ): ReaderUiState = if (mask and (1 shl 9) != 0) state else state.copy(isLoading = v9 as Boolean)
    }

    // ReaderPageContent2's tap-detector key: the chapter has finished loading without an error.
    val contentLoaded: Boolean get() = !isLoading && error == null

    // ActionCallbackLambda kind 5's names: the open chapter's text and its paragraphs (its lines), starting at 0 (guess: page mode).
    val chapterText: String get() = content
    val chapter: segments.ChapterParagraphs get() = segments.ChapterParagraphs(content.split('\n'), 0)
}
