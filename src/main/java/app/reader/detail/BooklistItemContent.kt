/*
 * Draws one entry of items per call, in one of two modes that share eight fields. Mode 0 shows a
 * BooklistSummary as a line with its resolved cover, its title, its item count and a click action,
 * plus an extra element while the busy state is true. Mode 1 passes a Paragraph to ParagraphView
 * together with its speech highlight range and the notes that belong to it. The public
 * constructors fix the mode and the type stored in each shared field, and c casts the fields back
 * to those types. Depending on the change flags, a call may return before it reads items.
 */
package app.reader.detail

import N.*

import android.content.Context

import app.ui.images.SingletonAsyncImageKt

import com.telvanix.reader.data.api.BooklistSummary

import notes.ParagraphNote

import app.reader.EditorUiState
import reader.Paragraph
import app.reader.ReaderContent
import reader.Segment

import ui.Palette
import ui.ReaderActions

import util.UrlsKt

// Modus 0 zeichnet einen Eintrag der eigenen Buchlisten, Modus 1 einen Absatz im Leser.
class BooklistItemContent private constructor(
    val mode: Int,
    val items: List<*>,
    val busyOrSegments: N.e0_2,
    val shownOrSegmentIndex: N.e0_2,
    val viewModelOrActions: Any?,
    val scopeOrNotes: Any?,
    val slugOrSpeaking: Any?,
    val contextOrReaderState: Any?,
) : kotlin.jvm.internal.Lambda<Any?>(4), D2.g_2<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Mode 1 puts segments and segmentIndex into busyOrSegments and shownOrSegmentIndex, and puts
     * actions, notes, speaking and readerState into the four Any? fields; the mode-1 branch of c
     * casts each field back to exactly these types.
     */
    constructor(
        items: List<*>,
        segments: N.e0_2,
        segmentIndex: N.e0_2,
        actions: ReaderActions,
        notes: X.t_2,
        speaking: N.e0_2,
        readerState: N.e0_2,
    ) : this(1, items, segments, segmentIndex, actions, notes, speaking, readerState)

    /**
     * Mode 0 moves busy and shown ahead of viewModel, scope, slug and context when it forwards
     * them, because the private constructor keeps the two holders in fixed slots.
     */
    constructor(
        items: List<*>,
        viewModel: DetailViewModel,
        scope: R2.e_2,
        slug: String,
        context: Context,
        busy: N.e0_2,
        shown: N.e0_2,
    ) : this(0, items, busy, shown, viewModel, scope, slug, context)

    /**
     * The arguments are cast in order to the item scope, an Int index, the composer and Int change
     * flags; mode 0 draws the booklist entry and any other mode draws the paragraph.
     */
    override fun c(o: Any?, o2: Any?, o3: Any?, o4: Any?): Any? {
        when (mode) {
            0 -> {
                val itemScope = o as t.c_2
                val index = (o2 as Number).toInt()
                val composer = o3 as N.m_2
                val changed = (o4 as Number).toInt()
                // When neither bit of 6 is set, f(itemScope) adds 4 or 2. Example: changed 0 with
                // f false gives 2.
                val dirty = if ((changed and 6) == 0) {
                    changed or (if ((composer as N.q_2).f(itemScope)) 4 else 2)
                } else {
                    changed
                }
                // Bits 0x30 work the same way for the index: d(index) adds 32 or 16, so the
                // example becomes 18.
                val dirtyIndex = if ((changed and 0x30) == 0) {
                    dirty or (if ((composer as N.q_2).d(index)) 32 else 16)
                } else {
                    dirty
                }
                // The mask 0x93 keeps bits 1, 2, 16 and 128, and 146 needs 2, 16 and 128 set with
                // 1 clear. The example masks to 18, so drawing goes on. With changed 128 the value
                // becomes 130, then 146, so B() decides whether O() runs and the call returns.
                if ((dirtyIndex and 0x93) == 146) {
                    val skipping = composer as N.q_2
                    if (skipping.B()) {
                        skipping.O()
                        return Unit
                    }
                }
                // items[index] must be a BooklistSummary here; an index outside items throws
                // before anything is drawn.
                val summary = items[index] as BooklistSummary
                val composerImpl = composer as N.q_2
                composerImpl.U(1471267503)
                val modifierCompanion = Z.l_2.a
                val fillWidth = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)
                // The click slot gets the negation of the same busy state that shows the extra
                // element below, so while busy is true this argument is false.
                val enabled = !(busyOrSegments.getValue() as Boolean)
                composerImpl.U(-2030745915)
                val viewModel = viewModelOrActions as DetailViewModel
                val viewModelChanged = composerImpl.h(viewModel)
                val scope = scopeOrNotes as R2.e_2
                val scopeChanged = viewModelChanged or composerImpl.h(scope)
                val slug = slugOrSpeaking as String
                val slugChanged = scopeChanged or composerImpl.f(slug)
                // viewModel, scope, slug, context and summary are each checked with h or f, and
                // the results are or-ed without short-circuit, so all five checks run. Because
                // summary is included, a different entry at the same index gets its own action.
                val invalid = composerImpl.h(contextOrReaderState as Context) or slugChanged or composerImpl.f(summary)
                // The value from K() is reused unless a check reported true or the value equals
                // N.l_2.a; only then is a new BooklistItemClick built and stored with e0.
                var onClick = composerImpl.K()
                if (invalid || onClick === N.l_2.a) {
                    onClick = BooklistItemClick(
                        summary,
                        viewModel,
                        scope,
                        slug,
                        busyOrSegments,
                        contextOrReaderState as Context,
                        shownOrSegmentIndex
                    )
                    composerImpl.e0(onClick)
                }
                val clickAction = onClick as D2.a_2
                composerImpl.p(false)
                val rowModifier = androidx.compose.foundation.layout.a_2.m(
                    androidx.compose.foundation.a_2.f(fillWidth, enabled, null, clickAction, 6),
                    0.0f,
                    10,
                    1
                )
                val verticalAlignment = Z.b_2.n
                val rowPolicy = s.q0_2.b(s.k_2.g(12), verticalAlignment, composerImpl, 54)
                val rowKeyHash = composerImpl.P
                val rowLocals = composerImpl.m()
                val rowMaterialized = Z.a_2.d(composerImpl, rowModifier)
                val constructor = y0.j_2.b
                composerImpl.Y()
                if (composerImpl.O_3) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.h0()
                }
                val setMeasurePolicy = y0.j_2.f
                N.d_2.X(setMeasurePolicy, composerImpl, rowPolicy)
                val setLocals = y0.j_2.e
                N.d_2.X(setLocals, composerImpl, rowLocals)
                val setKeyHash = y0.j_2.g
                if (composerImpl.O_3 || composerImpl.K() != rowKeyHash) {
                    l.a_2.j(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                val setModifier = y0.j_2.d
                N.d_2.X(setModifier, composerImpl, rowMaterialized)
                val rowScope = s.t0_2.a
                // The cover goes through resolveUrl first; the title is passed to the image and is
                // also drawn as text.
                val coverModel = UrlsKt.resolveUrl(summary.coverUrl)
                val title = summary.title
                val coverModifier = app.ui.helpers.D_2.s(
                    androidx.compose.foundation.layout.c_2.k(modifierCompanion, 44, 60),
                    z.e_2.a(8)
                )
                val localColorScheme = K.b0_2.a
                SingletonAsyncImageKt.`AsyncImage-gl8XCv8`(
                    coverModel,
                    title,
                    androidx.compose.foundation.a_2.b(
                        coverModifier,
                        (composerImpl.k(localColorScheme) as K.Z_2).r,
                        g0.N_2.a
                    ),
                    null, null, null,
                    w0.i_2.a, 0.0f, null, 0, false, null, composerImpl, 1572864, 0, 4024
                )
                val columnModifier = rowScope.a(modifierCompanion, true)
                val columnPolicy = s.v_2.a(s.k_2.c, Z.b_2.o, composerImpl, 0)
                val columnKeyHash = composerImpl.P
                val columnLocals = composerImpl.m()
                val columnMaterialized = Z.a_2.d(composerImpl, columnModifier)
                composerImpl.Y()
                if (composerImpl.O_3) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.h0()
                }
                N.d_2.X(setMeasurePolicy, composerImpl, columnPolicy)
                N.d_2.X(setLocals, composerImpl, columnLocals)
                if (composerImpl.O_3 || composerImpl.K() != columnKeyHash) {
                    l.a_2.j(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                N.d_2.X(setModifier, composerImpl, columnMaterialized)
                val titleText = summary.title
                val localTypography = K.V3.a
                K.N3.b(
                    titleText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                    (composerImpl.k(localTypography) as K.U3).k, composerImpl, 0, 3120, 55294
                )
                // The count text is itemCount, a space and a fixed suffix; for example, 7 becomes
                // 7, a space and that suffix.
                val countText = "${summary.itemCount} \u672c"
                val countStyle = (composerImpl.k(localTypography) as K.U3).o
                K.N3.b(
                    countText, null, Palette.secondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    countStyle, composerImpl, 384, 0, 65530
                )
                composerImpl.p(true)
                // U and p(false) surround the busy check, so on each call that gets this far both
                // run whether or not the element is drawn.
                composerImpl.U(1222447106)
                // Ladeanzeige, solange das Hinzufügen läuft
                if (busyOrSegments.getValue() as Boolean) {
                    K.i2_2.a(
                        androidx.compose.foundation.layout.c_2.j(modifierCompanion, 18),
                        0L, 0.0f, 0L, 0, composerImpl, 6, 30
                    )
                }
                composerImpl.p(false)
                composerImpl.p(true)
                K.I0_2.d(null, 0.0f, (composerImpl.k(localColorScheme) as K.Z_2).r.value.toLong(), composerImpl, 0, 3)
                composerImpl.p(false)
                return Unit
            }
            else -> {
                // This branch uses the same argument casts and flag rules as mode 0.
                val itemScope = o as t.c_2
                val index = (o2 as Number).toInt()
                val composer = o3 as N.m_2
                val changed = (o4 as Number).toInt()
                val dirty = if ((changed and 6) == 0) {
                    changed or (if ((composer as N.q_2).f(itemScope)) 4 else 2)
                } else {
                    changed
                }
                val dirtyIndex = if ((changed and 0x30) == 0) {
                    dirty or (if ((composer as N.q_2).d(index)) 32 else 16)
                } else {
                    dirty
                }
                if ((dirtyIndex and 0x93) == 146) {
                    val skipping = composer as N.q_2
                    if (skipping.B()) {
                        skipping.O()
                        return Unit
                    }
                }
                val paragraph = items[index] as Paragraph
                val composerImpl = composer as N.q_2
                composerImpl.U(-1035509196)
                val speaking = (slugOrSpeaking as N.e0_2).getValue() as Boolean
                val readerState = contextOrReaderState as N.e0_2
                // Nur der gerade vorgelesene Absatz wird hervorgehoben
                val highlighted = speaking &&
                    paragraph.id == (readerState.getValue() as EditorUiState).activeParagraphId
                // range stays null unless the paragraph is highlighted and Q0 of the segment index
                // and the segment list yields a Segment. Example: a Segment from 5 to 12 gives
                // O(5, 12), while a null from Q0 leaves range null even though highlighted stays
                // true.
                val range: G2.d_2?
                if (highlighted) {
                    val segments = busyOrSegments.getValue() as List<*>
                    val segment = s2.l_2.Q0((shownOrSegmentIndex.getValue() as Number).toInt(), segments) as Segment?
                    range = if (segment != null) {
                        F2.a_2.O(segment.start, segment.end)
                    } else {
                        null
                    }
                } else {
                    range = null
                }
                val style = (readerState.getValue() as EditorUiState).style
                // Every note is scanned, and those whose paragraphId equals this paragraph's id
                // are kept in their order; with no match an empty list is passed, not null.
                val paragraphNotes = ArrayList<Any?>()
                val iterator = (scopeOrNotes as X.t_2).listIterator()
                while (iterator.hasNext()) {
                    val note = iterator.next()
                    if ((note as ParagraphNote).paragraphId == paragraph.id) {
                        paragraphNotes.add(note)
                    }
                }
                // ParagraphView receives the highlight flag and the range separately, so it can
                // get highlighted true together with a null range.
                app.reader.ParagraphView(
                    paragraph,
                    viewModelOrActions as ReaderActions,
                    style,
                    highlighted,
                    range,
                    paragraphNotes,
                    composerImpl,
                    0
                )
                composerImpl.p(false)
                return Unit
            }
        }
    }
}
