/*
 * Builds one of four two-argument content lambdas, chosen by kind. Kind 0 makes an I0_2.h call
 * with a summary click handler, and kind 1 makes a node holding three reading-status buttons for a
 * library book. Kind 2 makes an O1_2.b call wrapping SheetContent, and any other kind makes a node
 * of option rows tied to reader preferences. Each branch first masks p2 and may call only O().
 * Otherwise click handlers are cached through K() and e0(), and they are rebuilt only when a
 * change check is true or K() returns N.l_2.a. The state field is the holder those handlers
 * capture.
 */
package app.reader.ui2

import K.I0_2
import N.*
import K.N3
import K.O1_2
import K.l2_2
import android.content.Context
import app.reader.common.LabelContent
import app.bookshelf.BookEntity as LibraryBook
import app.bookshelf.BookshelfRepository as LibraryRepository
import app.reader.picker.SelectOptionClick
import app.reader.prefs.ReaderPreferences
import app.reader.sheet.SheetContent
import app.reader.ReaderViewModel
import com.telvanix.reader.data.api.BooklistSummary
import kotlinx.coroutines.CoroutineScope

class BooklistStatusContent(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val state: N.e0_2,
    val kind: Int
) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as N.m_2
                // Skip recomposition when the group is unchanged
                if (((p2 as Number).toInt() and 3) == 2 && (composer as N.q_2).B()) {
                    composer.O()
                } else {
                    val composerImpl = composer as N.q_2
                    // U with this constant is closed by the p(false) that follows once the click
                    // handler is resolved, and that pairing must be kept.
                    composerImpl.U(558101245)
                    val summary = first as BooklistSummary
                    val summaryChanged = composerImpl.f(summary)
                    val viewModel = second as BooklistViewModel2
                    // Only the summary, the view model and the context feed the change check.
                    // state is captured when SummaryActionClick is built but does not by itself
                    // force a rebuild.
                    val changed = summaryChanged or composerImpl.h(viewModel)
                    val context = third as Context
                    val anyChanged = changed or composerImpl.h(context)
                    var onClick = composerImpl.K()
                    // When nothing changed and K() returned a stored value, that same handler
                    // object is reused. Otherwise a new SummaryActionClick is built and stored
                    // with e0.
                    if (anyChanged || onClick == N.l_2.a) {
                        val selected = state
                        onClick = SummaryActionClick(summary, viewModel, selected, context, 0)
                        composerImpl.e0(onClick)
                    }
                    val action = onClick as Function0<*>
                    composerImpl.p(false)
                    I0_2.h(action, null, false, null, null, null, null, null, null,
                        BooklistSingletons.actionButtonContent, composerImpl, 805306368, 510)
                }
                return Unit
            }
            1 -> {
                val composer = p1 as N.m_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as N.q_2).B()) {
                    composer.O()
                } else {
                    val modifier = Z.l_2.a
                    val measurePolicy = s.v_2.a(s.k_2.c, Z.b_2.o, composer, 0)
                    val composerImpl = composer as N.q_2
                    val compositeKeyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized = Z.a_2.d(composer, modifier)
                    val nodeFactory = y0.j_2.b
                    // Column node setup
                    composerImpl.Y()
                    // nodeFactory is passed to l only when O_3 is true, and h0 is called
                    // otherwise. The Y() call above is closed by the final p(true) after the loop.
                    if (composerImpl.O_3) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.h0()
                    }
                    N.d_2.X(y0.j_2.f, composer, measurePolicy)
                    N.d_2.X(y0.j_2.e, composer, localMap)
                    val setCompositeKeyHash = y0.j_2.g
                    // l.a_2.j runs when O_3 is true or when the value from K() differs from the
                    // compositeKeyHash read at the start.
                    if (composerImpl.O_3 || composerImpl.K() != compositeKeyHash) {
                        l.a_2.j(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    N.d_2.X(y0.j_2.d, composer, materialized)
                    composerImpl.U(738637198)
                    // The loop always runs three times, once per status key paired with its label.
                    // The status key goes into the change check and into ReadingStatusClick, while
                    // the label only goes into LabelContent.
                    for (option in listOf(Pair("reading", "在读"), Pair("finished", "读完"), Pair("plan", "想读"))) {
                        val status = option.first
                        val label = option.second
                        composerImpl.U(1625575714)
                        val scope = first as CoroutineScope
                        val scopeChanged = composerImpl.h(scope)
                        val repository = second as LibraryRepository
                        val changed = scopeChanged or composerImpl.h(repository)
                        val book = third as LibraryBook
                        // The scope, the repository, the book and the status all feed the change
                        // check. Each U(1625575714) is closed by the p(false) after the handler is
                        // resolved.
                        val anyChanged = changed or composerImpl.f(book) or composerImpl.f(status)
                        var onClick = composerImpl.K()
                        if (anyChanged || onClick == N.l_2.a) {
                            val statusState = state
                            onClick = ReadingStatusClick(scope, statusState, repository, book, status)
                            composerImpl.e0(onClick)
                        }
                        val action = onClick as Function0<*>
                        composerImpl.p(false)
                        I0_2.h(action, null, false, null, null, null, null, null, null,
                            V.b_2.b(418092938, LabelContent(label, 0), composer), composer, 805306368, 510)
                    }
                    // p(false) closes the U(738637198) opened before the loop, and p(true) closes
                    // the node opened by Y().
                    composerImpl.p(false)
                    composerImpl.p(true)
                }
                return Unit
            }
            2 -> {
                val composer = p1 as N.m_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as N.q_2).B()) {
                    composer.O()
                } else {
                    val viewModel = first as ReaderViewModel
                    val scope = second as CoroutineScope
                    // state is passed to SheetContent as its sheet state, and third must be a
                    // K.w0_2 or the cast throws.
                    val sheetState = state
                    val drawerState = third as K.w0_2
                    O1_2.b(0.0f, 1572864, 0L, 0L, composer,
                        V.b_2.b(-1847843550, SheetContent(viewModel, scope, drawerState, sheetState, 8), composer),
                        null, null, null)
                }
                return Unit
            }
            else -> {
                val composer = p1 as N.m_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as N.q_2).B()) {
                    composer.O()
                } else {
                    val modifier = Z.l_2.a
                    // Unlike kind 1, the base modifier is first passed through F0.k_2.b before
                    // being materialized.
                    val selectableGroup = F0.k_2.b(modifier, false, y.a_2.d)
                    val measurePolicy = s.v_2.a(s.k_2.c, Z.b_2.o, composer, 0)
                    val composerImpl = composer as N.q_2
                    val compositeKeyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized = Z.a_2.d(composer, selectableGroup)
                    val nodeFactory = y0.j_2.b
                    // Column node setup
                    composerImpl.Y()
                    if (composerImpl.O_3) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.h0()
                    }
                    N.d_2.X(y0.j_2.f, composer, measurePolicy)
                    N.d_2.X(y0.j_2.e, composer, localMap)
                    val setCompositeKeyHash = y0.j_2.g
                    if (composerImpl.O_3 || composerImpl.K() != compositeKeyHash) {
                        l.a_2.j(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    N.d_2.X(y0.j_2.d, composer, materialized)
                    composerImpl.U(1529757850)
                    (first as List<*>).forEachIndexed { index, item ->
                        val option = item as String
                        // Each option string produces one row, indexed in list order, so an empty
                        // list leaves the node with no rows.
                        val fillWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                        val selectedIndex = state
                        // Selection is by index: with options A, B, C and a state value of 1, only
                        // the B row gets selected = true. The value is read again for l2_2.a
                        // below.
                        val selected = index == (selectedIndex.value as Number).toInt()
                        val role = F0.f_2(3)
                        composerImpl.U(-209204731)
                        val indexChanged = composerImpl.d(index)
                        val scope = second as CoroutineScope
                        val changed = indexChanged or composerImpl.h(scope)
                        val preferences = third as ReaderPreferences
                        // The index, the scope and the preferences feed the change check. The
                        // selectedIndex holder is captured by SelectOptionClick but is not part of
                        // the check. U(-209204731) is closed by the p(false) after the handler.
                        val anyChanged = changed or composerImpl.h(preferences)
                        var onClick = composerImpl.K()
                        if (anyChanged || onClick == N.l_2.a) {
                            onClick = SelectOptionClick(index, selectedIndex, scope, preferences)
                            composerImpl.e0(onClick)
                        }
                        val action = onClick as Function0<*>
                        composerImpl.p(false)
                        val rowModifier = androidx.compose.foundation.layout.a_2.m(Z.a_2.b(fillWidth,
                            y.b_2(selected, true, role, action)), 0.0f, 8f, 1)
                        val verticalAlignment = Z.b_2.n
                        val rowPolicy = s.q0_2.b(s.k_2.a, verticalAlignment, composer, 48)
                        val rowKeyHash = composerImpl.P
                        val rowLocalMap = composerImpl.m()
                        val rowMaterialized = Z.a_2.d(composer, rowModifier)
                        val rowNodeFactory = y0.j_2.b
                        // Row node setup
                        composerImpl.Y()
                        if (composerImpl.O_3) {
                            composerImpl.l(rowNodeFactory)
                        } else {
                            composerImpl.h0()
                        }
                        N.d_2.X(y0.j_2.f, composer, rowPolicy)
                        N.d_2.X(y0.j_2.e, composer, rowLocalMap)
                        val setRowKeyHash = y0.j_2.g
                        if (composerImpl.O_3 || composerImpl.K() != rowKeyHash) {
                            l.a_2.j(rowKeyHash, composerImpl, rowKeyHash, setRowKeyHash)
                        }
                        N.d_2.X(y0.j_2.d, composer, rowMaterialized)
                        l2_2.a(index == (selectedIndex.value as Number).toInt(), null, false, null, null, composer, 48)
                        N3.b(option, androidx.compose.foundation.layout.a_2.n(modifier, 12f, 0.0f, 0.0f, 0.0f, 14), 0L, 0L,
                            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 131068)
                        composerImpl.p(true)
                    }
                    // p(false) closes the U(1529757850) opened before the loop, and p(true) closes
                    // the outer node.
                    composerImpl.p(false)
                    composerImpl.p(true)
                }
                return Unit
            }
        }
    }
}
