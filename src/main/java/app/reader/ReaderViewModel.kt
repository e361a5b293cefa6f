/*
 * Drives a book reader from one MutableStateFlow of ReaderUiState that holds the catalog, loaded
 * chapters, highlights and settings, each change made through copy. Opening a book fetches its
 * catalog, then jumpToChapter chooses a continuous-scroll or paged load, and loadGeneration lets
 * only the newest load write. Continuous mode appends chapters and moves between loaded ones by
 * selectedId; paged mode replaces a single chapter's content.
 */
package app.reader

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.repository.BookRepository
import app.settings.ReaderSettings
import app.settings.ReaderSettingsRepository
import app.settings.settings
import app.ui.helpers.UiHelpers
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class ReaderViewModel(application: Application) : AndroidViewModel(application) {
    internal val repository = BookRepository()
    internal val preferences = ReaderSettingsRepository(application)

    private val _state = MutableStateFlow(
        ReaderUiState(
            settings = ReaderSettings()
        )
    )
    val stateFlow = _state.asStateFlow()
    /**
     * Returns the same flow instance as stateFlow, but writable, so code outside this class can
     * change the reader state directly.
     */
    val uiState: MutableStateFlow<ReaderUiState> get() = _state
    /**
     * Reads the current value on each access, so methods copy it into a local snapshot to see one
     * consistent state throughout a call.
     */
    private val state get() = _state.value

    /** Counts chapter load requests; only the latest one may write its result. */
    private var loadGeneration = 0

    /**
     * Copies every emitted settings value into the state for the view model's lifetime; the text
     * formatting in the loaders reads these settings from the state.
     */
    init {
        viewModelScope.launch {
            preferences.settings.collect { readerSettings ->
                _state.update { it.copy(settings = readerSettings) }
            }
        }
    }

    fun loadNextChapter() {
        val current = _state.value
        // Only one append may run at a time: isNavigating stays true until the launched load ends,
        // and nothing is appended before a first chapter exists.
        if (current.isLoading || current.isNavigating || current.chapters.isEmpty()) return
        val catalog = current.catalog
        val lastChapter = current.chapters.last()
        // If the last loaded chapter is missing from the catalog, the index is -1, so the next
        // entry becomes the catalog's first one.
        val currentIndex = catalog.indexOfFirst { it.id == lastChapter.id }
        val nextEntry = catalog.getOrNull(currentIndex + 1) ?: return
        if (current.chapters.any { it.id == nextEntry.id }) return
        _state.update { it.copy(isNavigating = true) }
        viewModelScope.launch {
            // Every exit path resets isNavigating, since a flag left true would block every later
            // call at the guard above.
            val loaded = repository.getChapterContent(nextEntry.id ?: return@launch _state.update { it.copy(isNavigating = false) }).getOrNull()
            val chapter = loaded?.chapter ?: run {
                _state.update { it.copy(isNavigating = false) }
                return@launch
            }
            val newInfo = ChapterInfo(
                id = nextEntry.id,
                title = chapter.title.orEmpty(),
                index = nextEntry.order,
                content = UiHelpers.joinParagraphs(current.settings.indentFirstLine, chapter.content.orEmpty(), current.settings.paraSpacing),
                rawContent = chapter.content.orEmpty(),
                fromOffline = loaded.fromOffline
            )
            // Appends to the latest state, not the snapshot, so changes made during the load are
            // kept; a jump that loaded the same chapter meanwhile keeps its copy (list keys are chapter ids).
            _state.update { state ->
                state.copy(chapters = if (state.chapters.any { it.id == newInfo.id }) state.chapters else state.chapters + newInfo, isNavigating = false)
            }
        }
    }

    /**
     * Paged mode formats the raw content with the current settings; continuous mode returns the
     * loaded chapter matching chapterId, or an empty string.
     */
    fun currentText(): String {
        val snapshot = state
        return if (!snapshot.isContinuous) {
            UiHelpers.joinParagraphs(snapshot.settings.indentFirstLine, snapshot.content, snapshot.settings.paraSpacing)
        } else {
            snapshot.chapters.firstOrNull { it.id == snapshot.chapterId }?.text.orEmpty()
        }
    }

    fun openChapter(bookSlug: String, chapterId: String) {
        viewModelScope.launch {
            loadChapters(this@ReaderViewModel, bookSlug)
        }
        val current = _state.value
        // A new slug or an empty catalog reloads the book; the same book with another chapter only
        // jumps, and the same chapter does nothing more.
        val needsBookInit = current.bookSlug != bookSlug || current.catalog.isEmpty()
        if (needsBookInit) {
            _state.update {
                it.copy(bookSlug = bookSlug, isLoading = true, error = null)
            }
            viewModelScope.launch {
                val book = repository.getBookDetail(bookSlug, forceRefresh = false).getOrNull()
                _state.update {
                    // A failed detail fetch stores an empty catalog and title, so the next
                    // openChapter for this book loads it again.
                    it.copy(catalog = book?.chapters.orEmpty(), bookTitle = book?.name.orEmpty())
                }
                jumpToChapter(chapterId)
            }
        } else if (current.chapterId != chapterId) {
            jumpToChapter(chapterId)
        }
    }

    fun saveProgress(chapterId: String) {
        val current = _state.value
        if (current.bookSlug.isBlank() || chapterId.isBlank()) return
        viewModelScope.launch {
            repository.saveReadingProgress(current.bookSlug, chapterId)
        }
    }

    fun openNextChapter() {
        val snapshot = _state.value
        if (snapshot.isContinuous) {
            val currentIdx = snapshot.chapters.indexOfFirst { it.id == snapshot.chapterId }
            // Prefers the next chapter in the loaded list and falls back to nextChapterId past its
            // end; if chapterId is not in the list, index -1 makes the first loaded chapter the
            // target.
            val targetId = snapshot.chapters.getOrNull(currentIdx + 1)?.id ?: snapshot.nextChapterId()
            targetId?.let {
                // A loaded target is only selected for scrolling; any other target goes through
                // jumpToChapter, which clears the loaded list.
                if (snapshot.chapters.any { c -> c.id == it }) selectChapter(it)
                else jumpToChapter(it)
            }
        } else {
            snapshot.nextChapterId()?.let(::jumpToChapter)
        }
    }

    fun jumpToChapter(chapterId: String) {
        val snapshot = state
        if (snapshot.settings.continuousScroll && snapshot.settings.pageMode == 0) startScrollLoad(chapterId)
        else startPageLoad(chapterId)
    }

    fun startScrollLoad(chapterId: String) {
        // Clears the loaded list and selection before the fetch, so only the loading state shows
        // while it runs.
        _state.update { it.copy(isContinuous = true, chapters = emptyList(), selectedId = null, isLoading = true, error = null, isScrolling = false) }
        // Example: a call takes generation 1, and a second call during its fetch takes 2; when the
        // first fetch returns, 1 != 2 and its result is dropped.
        val generation = ++loadGeneration
        viewModelScope.launch {
            val resolved = resolveChapter(this@ReaderViewModel, chapterId)
            if (generation != loadGeneration) return@launch
            val chapterInfo = resolved ?: return@launch _state.update { it.copy(chapterId = chapterId, isLoading = false, error = "加载失败") }
            _state.update { it.copy(chapterId = chapterId, chapters = listOf(chapterInfo), isLoading = false, error = null) }
        }
    }

    fun startPageLoad(chapterId: String) {
        _state.update { it.copy(chapters = emptyList(), isContinuous = false, isScrolling = false, isLoading = true, error = null) }
        val generation = ++loadGeneration
        viewModelScope.launch {
            val resolved = resolveChapter(this@ReaderViewModel, chapterId)
            if (generation != loadGeneration) return@launch
            val chapterInfo = resolved ?: return@launch _state.update { it.copy(chapterId = chapterId, isLoading = false, error = "加载失败") }
            // Paged mode puts the chapter's title, formatted text, raw text and offline flag into
            // the top-level fields instead of the chapter list.
            _state.update { it.copy(chapterId = chapterId, chapterTitle = chapterInfo.title, content = chapterInfo.text, rawContent = chapterInfo.rawText, usingOfflineContent = chapterInfo.fromOffline, isLoading = false, error = null) }
        }
    }

    fun addHighlight(chapterId: String, startOffset: Int, endOffset: Int?, endIndex: Int?, quotedText: String, content: String, color: String?) {
        val snapshot = _state.value
        if (snapshot.bookSlug.isBlank()) return
        viewModelScope.launch {
            try {
                val remote = repository.createComment(snapshot.bookSlug, chapterId, content, startOffset, endOffset, endIndex, quotedText.trim(), color)
                // A server-created comment is stored locally and appended to highlights only after
                // the call returns.
                AnnotationStore.upsert(getApplication(), snapshot.bookSlug, chapterId, listOf(remote))
                _state.update { it.copy(highlights = it.highlights + remote) }
            } catch (_: Exception) {
                // Any exception, including one from the local upsert, leads to a local save and a
                // placeholder entry whose id is "local-" plus the current milliseconds.
                AnnotationStore.addLocalComment(getApplication(), snapshot.bookSlug, chapterId, content, startOffset, endOffset, endIndex, quotedText.trim(), color)
                _state.update { it.copy(highlights = it.highlights + app.data.model.CommentEntity("local-${System.currentTimeMillis()}", chapterId, content, startOffset, endOffset, endIndex, quotedText.trim(), color, "unlisted", System.currentTimeMillis(), false, true)) }
            }
        }
    }

    fun prefetchAdjacentChapters(chapterId: String) {
        val current = _state.value
        // With the Wi-Fi-only setting, prefetch needs Wi-Fi or Ethernet; a missing service,
        // network or capability set skips it.
        if (current.settings.prefetchWifiOnly) {
            val cm = getApplication<Application>().applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return
            val network = cm.activeNetwork ?: return
            val caps = cm.getNetworkCapabilities(network) ?: return
            if (!caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) &&
                !caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) return
        }
        val catalog = current.catalog
        if (catalog.isEmpty()) return
        val idx = catalog.indexOfFirst { it.id == chapterId }
        if (idx < 0) return
        val targets = mutableListOf<String>()
        // Example: idx 5, prefetchNext 2 and prefetchPrev 1 give the ids at 6, 7 and 4;
        // out-of-range positions and entries without an id are dropped.
        for (i in 1..current.settings.prefetchNext) catalog.getOrNull(idx + i)?.id?.let { targets.add(it) }
        for (i in 1..current.settings.prefetchPrev) catalog.getOrNull(idx - i)?.id?.let { targets.add(it) }
        targets.forEach { id ->
            viewModelScope.launch {
                runCatching {
                    repository.getChapterContent(id)
                }
            }
        }
    }

    /**
     * Returns false only when no previous chapter can be found; otherwise it navigates and returns
     * true.
     */
    fun openPreviousChapter(): Boolean {
        val snapshot = state
        if (snapshot.isContinuous) {
            val currentIndex = snapshot.chapters.indexOfFirst { it.id == snapshot.chapterId }
            // Mirrors openNextChapter: the previous loaded chapter, then prevChapterId; an id
            // absent from the list gives getOrNull(-2), which is null.
            val previousId = snapshot.chapters.getOrNull(currentIndex - 1)?.id ?: snapshot.prevChapterId() ?: return false
            when {
                snapshot.chapters.isNotEmpty() && snapshot.chapters.any { it.id == previousId } -> selectChapter(previousId)
                else -> jumpToChapter(previousId)
            }
            return true
        }
        val previousId = snapshot.prevChapterId() ?: return false
        jumpToChapter(previousId)
        return true
    }

    /** Shows or hides the reader's controls (a tap in the middle of the page). */
    fun setControlsVisible(visible: Boolean) {
        _state.update { it.copy(controlsVisible = visible) }
    }

    fun selectChapter(id: String) {
        _state.update { it.copy(selectedId = id) }
    }

    /**
     * Fetches every catalog chapter one after another, so the time grows with the catalog;
     * chapters without an id, with a failed fetch or with an empty body are skipped.
     */
    suspend fun searchText(query: String): List<SearchResult> {
        val keyword = query.trim()
        if (keyword.isEmpty()) return emptyList()
        val snapshot = state
        val chapters = snapshot.catalog
        if (chapters.isEmpty()) return emptyList()

        val results = mutableListOf<SearchResult>()
        chapters.forEach { chapter ->
            val chapterId = chapter.id ?: return@forEach
            val rawContent = repository.getChapterContent(chapterId).getOrElse { return@forEach }
            val body = rawContent.chapter.content
            if (body.isNullOrEmpty()) return@forEach
            val text = UiHelpers.joinParagraphs(snapshot.settings.indentFirstLine, body, snapshot.settings.paraSpacing)
            // Lowercasing both sides makes the match case-insensitive; the indexes found in the
            // lowercased text are then used on the formatted text.
            val haystack = text.lowercase()
            val needle = keyword.lowercase()
            var from = 0
            while (true) {
                val index = haystack.indexOf(needle, from, ignoreCase = false)
                if (index < 0) break
                // Snippet shows up to 12 characters of context on each side of the match
                val start = max(0, index - 12)
                // Example: a 4-character match at index 30 gives the snippet text[18, 46), clipped
                // at 0 and at the text's end.
                val end = min(text.length, index + keyword.length + 12)
                results += SearchResult(
                    chapterId = chapterId,
                    chapterTitle = chapter.name.orEmpty(),
                    snippet = text.substring(start, end),
                    matchIndex = index
                )
                // Moving past the whole match keeps matches from overlapping: "aa" in "aaaa" is
                // found at 0 and 2 only.
                from = index + keyword.length
            }
        }
        return results
    }

    fun setCurrentChapter(chapterId: String) {
        if (state.chapterId == chapterId) return
        _state.update { it.copy(chapterId = chapterId) }
        prefetchAdjacentChapters(chapterId)
    }

    companion object {
        /**
         * Replaces highlights with the synced annotations that are not deleted; the sync runs on
         * the IO dispatcher, and any failure is swallowed, leaving the highlights unchanged.
         */
        @JvmStatic suspend fun loadChapters(vm: ReaderViewModel, bookSlug: String) {
            val context = vm.getApplication<Application>().applicationContext
            runCatching {
                val remote = withContext(Dispatchers.IO) {
                    vm.repository.syncAnnotations(context, bookSlug)
                }
                vm._state.update { it.copy(highlights = remote.filter { a -> !a.deleted }) }
            }
        }

        /**
         * Returns null when the fetch fails; index is the catalog position, or -1 if the chapter
         * is absent, and the text is formatted with the settings current at the call.
         */
        @JvmStatic suspend fun resolveChapter(vm: ReaderViewModel,chapterId: String): ChapterInfo? {
            val snapshot = vm.state
            val loaded = vm.repository.getChapterContent(chapterId)
                .getOrNull() ?: return null
            val body = loaded.chapter.content.orEmpty()
            val title = loaded.chapter.title.orEmpty()
            val s = snapshot.settings
            return ChapterInfo(
                id = chapterId,
                title = title,
                index = snapshot.catalog.indexOfFirst { it.id == chapterId },
                content = UiHelpers.joinParagraphs(s.indentFirstLine, body, s.paraSpacing),
                rawContent = body,
                fromOffline = loaded.fromOffline
            )
        }
    }

    // ─── 段评 (paragraph comments) in the reader ───
    /** The state under the name the comment coroutines use. */
    internal val _uiState: MutableStateFlow<ReaderUiState> get() = _state

    /** Loads the chapter's 段评 (the paragraph counts come from them) with the token current now. */
    fun loadSegmentCommentCounts(chapterId: String) {
        if (chapterId.isBlank() || state.bookSlug.isBlank()) return
        viewModelScope.launch {
            val token = app.settings.AppSettingsRepository(getApplication()).getToken()
            // The token is written into the state first, so the snapshot passed to
            // loadSegmentComments carries it.
            _state.update { it.copy(authToken = token) }
            loadSegmentComments(this@ReaderViewModel, _state.value, chapterId)
        }
    }

    /** Like: +1 at once, then the server call, through CommentIdAction and CommentLikeHandler. */
    fun likeComment(chapterId: String, item: com.telvanix.reader.data.api.SegmentCommentItem) {
        // The chapterId override only goes into the copy handed to the handler; the view model's
        // own state is not changed here.
        CommentIdAction(CommentLikeHandler(this, androidx.compose.runtime.mutableStateOf<Any?>(state.copy(chapterId = chapterId)), 0), item, 0).invoke()
    }

    /** 举报: reports the comment (commentActionCoroutine) and hides it from this reader's thread. */
    fun deleteComment(item: com.telvanix.reader.data.api.SegmentCommentItem) {
        CommentIdAction({ id: String -> commentActionCoroutine(id) }, item, 1).invoke()
        // Removes the comment by id from every paragraph's list, without checking the report's
        // outcome.
        _state.update { s -> s.copy(segmentComments = s.segmentComments.mapValues { (_, list) -> list.filter { it.id != item.id } }) }
    }

    /** Posts [input] on paragraph [paragraphIndex], quoting its text (offsets within the paragraph). */
    fun postParagraphComment(chapterId: String, paragraphIndex: Int, paragraphText: String, input: String) {
        val text = input.trim()
        if (text.isEmpty()) return
        // The quote spans the whole paragraph: for paragraphText "Hello" the offsets are 0 and 5.
        segmentCommentCoroutine(chapterId, state.bookSlug, paragraphIndex, 0, paragraphText.length, paragraphText, text)
    }

    /** 回复: a comment on the same paragraph answering [replyTo]; the thread reloads after it. */
    fun replyParagraphComment(chapterId: String, paragraphIndex: Int, paragraphText: String, input: String, replyTo: com.telvanix.reader.data.api.SegmentCommentItem) =
        SaveAnnotationHandler(this, AnnotationAnchor(chapterId, paragraphIndex, paragraphText))(replyTo.id, input)

    /** The chapter resolved through the companion's resolveChapter (the member form the chapter loaders call). */
    suspend fun resolveChapter(chapterId: String): ChapterInfo? = resolveChapter(this, chapterId)

    /** The book and chapter selectChapterJob last selected. */
    var bookId: String = ""
    var chapterId: String = ""
}
