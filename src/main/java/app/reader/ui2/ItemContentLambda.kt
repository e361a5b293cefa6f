/*
 * Renders one row or grid cell of a lazy list for one of four kinds: booklist summaries (0), shelf
 * books in a grid (1), plugin plaza cards (2) and segment comments with their replies (3). Compose
 * calls invoke with the item scope, the index, the Composer and a changed bitmask. The method may
 * skip the whole item; otherwise it reads the item at that index, builds or reuses remembered
 * click actions, and passes everything to a screen-level composable. The fields state, owner and
 * extra hold a different object for each kind and are cast back where they are used, so each
 * constructor must match its branch.
 */
package app.reader.ui2

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.bookgrid.showBookProgress
import app.bookshelf.BookEntity
import app.bookshelf.BookshelfRepository
import app.bookshelf.UpdateStore
import app.comment.CommentAction
import app.note.InstallPluginAction
import app.note.ManifestAction
import app.note.PlazaItem
import app.plugin.PluginManifest
import app.reader.ui.ReaderScreens2
import kotlinx.coroutines.CoroutineScope as ChapterCallbacks
import app.shelf.BookItemAction
import app.shelf.BookRepositoryAction
import app.booklist.DefaultIcon
import app.ui.AnimationHelpers
import com.telvanix.reader.data.api.BooklistSummary
import com.telvanix.reader.data.api.SegmentCommentItem

/**
 * A four-argument Compose item-content function whose behaviour is picked by kind; the private
 * constructor is reached only through the four secondary constructors, each of which fixes one
 * kind code.
 */
class ItemContentLambda private constructor(
    val kind: Int,
    val items: List<*>,
    val onClick: Function1<*, *>,
    val state: Any?,
    val owner: Any?,
    val extra: Any?,
) : kotlin.jvm.internal.Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Kind 2: state holds the MutableState with the id of the plugin being installed, owner the
     * coroutine scope and extra the Context.
     */
    constructor(list: ArrayList<*>, callbacks: ChapterCallbacks, context: Context, onClick: Function1<*, *>, installingId: MutableState<*>) : this(2, list, onClick, installingId, callbacks, context)
    /**
     * Kind 3: items is every comment (used to find replies) while state is the list that index
     * points into, so the two lists may differ in size.
     */
    constructor(comments: ArrayList<*>, allComments: List<*>, onClick: Function1<*, *>, onSecondaryClick: Function1<*, *>, onMore: Function3<*, *, *, *>) : this(3, allComments, onClick, comments, onSecondaryClick, onMore)
    /**
     * Kind 0: state is the UI state holder read for the user id; owner and extra are the two
     * holders given to the secondary actions.
     */
    constructor(list: List<*>, onClick: Function1<*, *>, uiState: MutableState<*>, firstState: MutableState<*>, secondState: MutableState<*>) : this(0, list, onClick, uiState, firstState, secondState)
    /**
     * Kind 1: state is the holder given to StateUpdateAction, owner the coroutine scope and extra
     * the repository.
     */
    constructor(list: List<*>, onClick: Function1<*, *>, callbacks: ChapterCallbacks, repository: BookshelfRepository, state: MutableState<*>) : this(1, list, onClick, state, callbacks, repository)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // Only kind 1 runs inside a grid; every other kind expects a list scope, and a mismatched
        // scope fails this cast.
        val scope: Any? = if (kind == 1) p1 as LazyGridItemScope else p1 as LazyItemScope
        val index = (p2 as Number).toInt()
        val composer = p3 as Composer
        val changed = (p4 as Number).toInt()
        // Skip the item when neither the scope nor the index changed
        var dirty = changed
        // When the caller has not settled the scope bits, asks the composer and records 4 if the
        // scope changed or 2 if it did not.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        // Same for the index in the 0x30 bits: 32 if it changed, 16 if not.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Skipping needs exactly bits 2, 16 and 128 among the masked bits, so bit 128 must already
        // be in changed; for example changed=128 with both inputs unchanged gives 128|2|16=146,
        // while changed=0 gives 18 and never skips.
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return Unit
        }
        when (kind) {
            3 -> {
                // Here index selects from state (the listed comments), not from items.
                val entry = (state as ArrayList<*>)[index] as SegmentCommentItem
                composer.startReplaceGroup(1613511828)
                // Replies are every comment in items whose parentId equals this entry's id; a
                // comment with no replies gives an empty list and draws only the entry itself.
                val replies = (items as List<SegmentCommentItem>).filter { it.parentId == entry.id }
                val entryId = entry.id
                val entryContent = entry.content
                val entryLikes = entry.likeCount
                composer.startReplaceGroup(-1610512123)
                // composer.changed compares by equals, so a new action is stored only when onClick
                // or the entry differs from the last composition, or when the slot is still empty.
                val entryClickChanged = composer.changed(onClick) or composer.changed(entry)
                var entryClick = composer.rememberedValue()
                if (entryClickChanged || entryClick === Composer.Empty) {
                    entryClick = CommentAction(onClick, entry, 0)
                    composer.updateRememberedValue(entryClick)
                }
                composer.endReplaceGroup()
                // owner must be the secondary handler for this kind; the same function serves both
                // the entry and its replies.
                val secondary = owner as Function1<*, *>
                composer.startReplaceGroup(-1610510425)
                val entrySecondaryChanged = composer.changed(secondary) or composer.changed(entry)
                var entrySecondary = composer.rememberedValue()
                if (entrySecondaryChanged || entrySecondary === Composer.Empty) {
                    entrySecondary = CommentAction(secondary, entry, 1)
                    composer.updateRememberedValue(entrySecondary)
                }
                composer.endReplaceGroup()
                // The top-level entry is drawn with false and the replies with true; the Function3
                // in extra is passed unchanged to every call.
                ReaderScreens2.showBookEntry(
                    entryId,
                    entryContent,
                    entryLikes,
                    null,
                    false,
                    entryClick as Function0<*>,
                    entrySecondary as Function0<*>,
                    extra as Function3<*, *, *, *>,
                    composer, 0, 24,
                )
                composer.startReplaceGroup(-1610506383)
                // Each reply gets its own pair of remembered actions, tagged 2 and 3 so they stay
                // apart from the entry's tags 0 and 1.
                for (reply in replies) {
                    val replyId = reply.id
                    val replyContent = reply.content
                    val replyLikes = reply.likeCount
                    composer.startReplaceGroup(-1977832860)
                    val replyClickChanged = composer.changed(onClick) or composer.changed(reply)
                    var replyClick = composer.rememberedValue()
                    if (replyClickChanged || replyClick === Composer.Empty) {
                        replyClick = CommentAction(onClick, reply, 2)
                        composer.updateRememberedValue(replyClick)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-1977831034)
                    val replySecondaryChanged = composer.changed(secondary) or composer.changed(reply)
                    var replySecondary = composer.rememberedValue()
                    if (replySecondaryChanged || replySecondary === Composer.Empty) {
                        replySecondary = CommentAction(secondary, reply, 3)
                        composer.updateRememberedValue(replySecondary)
                    }
                    composer.endReplaceGroup()
                    ReaderScreens2.showBookEntry(
                        replyId,
                        replyContent,
                        replyLikes,
                        null,
                        true,
                        replyClick as Function0<*>,
                        replySecondary as Function0<*>,
                        extra as Function3<*, *, *, *>,
                        composer, 24576, 8,
                    )
                }
                composer.endReplaceGroup()
                composer.endReplaceGroup()
            }
            0 -> {
                val summary = items[index] as BooklistSummary
                composer.startReplaceGroup(286652804)
                // If summary.owner is null, the left side is null, so isOwner is true only when
                // userId is also null.
                val isOwner = summary.owner?.id == ((state as MutableState<*>).value as BooklistsUiState).userId
                composer.startReplaceGroup(-1653314951)
                val openChanged = composer.changed(onClick) or composer.changed(summary)
                var onOpen = composer.rememberedValue()
                if (openChanged || onOpen === Composer.Empty) {
                    onOpen = BooklistSummaryAction(onClick, summary, 0)
                    composer.updateRememberedValue(onOpen)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1653312871)
                // These two actions are recreated only when the summary changes; the holders in
                // owner and extra are captured when an action is first built.
                val firstChanged = composer.changed(summary)
                var onFirst = composer.rememberedValue()
                if (firstChanged || onFirst === Composer.Empty) {
                    onFirst = BooklistSummaryStateAction(summary, owner as MutableState<*>, 0)
                    composer.updateRememberedValue(onFirst)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1653310732)
                val secondChanged = composer.changed(summary)
                var onSecond = composer.rememberedValue()
                if (secondChanged || onSecond === Composer.Empty) {
                    onSecond = BooklistSummaryStateAction(summary, extra as MutableState<*>, 1)
                    composer.updateRememberedValue(onSecond)
                }
                composer.endReplaceGroup()
                ReaderScreens2.showBooklistSummary(
                    summary,
                    isOwner,
                    onOpen as Function0<*>,
                    onFirst as Function0<*>,
                    onSecond as Function0<*>,
                    composer, 0,
                )
                composer.endReplaceGroup()
            }
            1 -> {
                val book = items[index] as BookEntity
                composer.startReplaceGroup(-1148023851)
                val coverUrl = book.coverUrl
                val progress = book.progressPercent
                // Only the statuses "finished" and "plan" get a badge label; any other status,
                // including an unknown one, gives null and no badge.
                val badge = when (book.status) {
                    "finished" -> "读完"
                    "plan" -> "想读"
                    else -> null
                }
                // The update icon appears only when UpdateStore reports an update for this book's
                // slug.
                val updateIcon = if (UpdateStore.hasUpdate(book.slug)) DefaultIcon.updateBadge else null
                composer.startReplaceGroup(1625540219)
                val clickChanged = composer.changed(onClick) or composer.changed(book)
                var onClick2 = composer.rememberedValue()
                if (clickChanged || onClick2 === Composer.Empty) {
                    onClick2 = BookItemAction(onClick, book, 0)
                    composer.updateRememberedValue(onClick2)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(1625557844)
                val callbacks = owner as ChapterCallbacks
                // changedInstance compares by identity, so a new scope or repository object
                // rebuilds the action even if it is equal to the old one.
                val callbacksChanged = composer.changedInstance(callbacks)
                val repository = extra as BookshelfRepository
                val branchChanged = callbacksChanged or composer.changedInstance(repository) or composer.changed(book)
                var onBranch = composer.rememberedValue()
                if (branchChanged || onBranch === Composer.Empty) {
                    onBranch = BookRepositoryAction(callbacks, repository, book, 0)
                    composer.updateRememberedValue(onBranch)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(1625546592)
                val stateChanged = composer.changed(book)
                var onState = composer.rememberedValue()
                if (stateChanged || onState === Composer.Empty) {
                    onState = StateUpdateAction(book, 2, state as MutableState<*>)
                    composer.updateRememberedValue(onState)
                }
                composer.endReplaceGroup()
                // A progress of 0 or below is passed as null, while 35 is passed as 35.
                showBookProgress(
                    coverUrl, book.title, book.author, null, onClick2 as Function0<*>, null,
                    updateIcon,
                    onBranch as Function0<*>,
                    if (progress > 0) progress else null,
                    badge,
                    onState as Function0<*>,
                    composer, 0, 0, 40,
                )
                composer.endReplaceGroup()
            }
            2 -> {
                val item = (items as ArrayList<*>)[index] as PlazaItem
                composer.startReplaceGroup(-1633461973)
                // A fresh manifest with type "annotation" is built on every composition from the
                // plaza item's fields and is used only by the open action.
                val manifest = PluginManifest(item.pluginId, item.name, author = item.author, description = item.description, icon = item.icon, type = "annotation")
                // A blank icon string, including one made only of spaces, falls back to the puzzle
                // emoji.
                val icon = if (item.icon.isBlank()) "🧩" else item.icon
                // Pinned items show a fixed label; others show a label followed by the install
                // count, e.g. installs=120 appends " 120".
                val action = if (item.pinned) "置顶" else "安装 ${item.installs}"
                val loading = state as MutableState<String?>
                // The in-progress text appears only on the card whose pluginId matches the id
                // being installed.
                val btnText = if (loading.value == item.pluginId) "安装中…" else "安装"
                // Buttons are enabled only while no install runs, so one install disables the
                // install button on every card.
                val enabled = loading.value == null
                composer.startReplaceGroup(1886996167)
                val callbacks = owner as ChapterCallbacks
                val context = extra as Context
                // The install action captures the loading holder but is not keyed on it, so it is
                // rebuilt only when the item, scope or context changes.
                val installChanged = composer.changed(item) or composer.changedInstance(callbacks) or composer.changedInstance(context)
                var install = composer.rememberedValue()
                if (installChanged || install === Composer.Empty) {
                    install = InstallPluginAction(item, callbacks, loading, context)
                    composer.updateRememberedValue(install)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(1887017832)
                // Since the manifest is rebuilt each time, this check compares by equals, and the
                // cached action is reused whenever the new manifest equals the old one.
                val openChanged = composer.changed(onClick) or composer.changed(manifest)
                var open = composer.rememberedValue()
                if (openChanged || open === Composer.Empty) {
                    open = ManifestAction(onClick, manifest, 3)
                    composer.updateRememberedValue(open)
                }
                composer.endReplaceGroup()
                AnimationHelpers.showPlazaCard(icon, item.name, item.author, item.description, action, btnText, enabled, install as Function0<*>, open as Function0<*>, composer, 0, 0)
                composer.endReplaceGroup()
            }
        }
        // Every path, skipped or drawn, returns Unit as a composable lambda requires.
        return Unit
    }
}
