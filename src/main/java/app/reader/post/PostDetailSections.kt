/*
 * Draws six different post-screen pieces from one function type. Kinds 0 and 2 hand a
 * SaveNoteAction to I0_2.h, kind 1 builds a scrolling form with title, body and a three-way level
 * choice, kind 3 a row with a back icon, title and optional subtitle, kind 4 a full-width G2_2.b
 * section, and any other kind a reset and share row. invoke receives the composer and a
 * changed-flags number. Action lambdas are rebuilt and passed to e0() only when K() returns
 * N.l_2.a or an input check returns true.
 */
package app.reader.post

import A.l0_2
import K.G2_2
import K.I0_2
import K.N3
import K.U3
import K.V3
import K.Z1_2
import N.*
import android.content.Context
import app.reader.dialog.DialogAction
import app.reader.dialog.DialogSingletons
import app.admin.ui2.EditFieldLambdas
import app.settings.AppearanceSettings as PostScreenModel
import app.reader.sections.SectionContent
import theme.AppColors as ThemeColors
import theme.AppColors as ToolbarColors
import app.reader.toolbar.ToolbarSingletons
import app.reader.CopyOrShareAction
import app.reader.ui.ReaderScreens2
import app.reader.ui2.StateSetter
import com.telvanix.reader.data.api.PostItem
import s.q0_2
import s.t0_2

/**
 * Composable content of the post screens; [kind] selects which body is drawn.
 */
class PostDetailSections : (Any?, Any?) -> Any? {
    /**
     * Fixed at construction: the values 0 to 4 each pick a branch, and any other value draws the
     * reset and share row.
     */
    @JvmField val kind: Int
    /**
     * state, callback and payload are untyped so one class can serve every branch. Each branch
     * casts them to its own types, and a mismatched object throws ClassCastException only when
     * invoke runs.
     */
    @JvmField val state: Any?
    @JvmField val callback: Any?
    @JvmField val payload: Any?

    constructor(state: N.e0_2, callback: Any?, payload: N.e0_2, kind: Int) {
        this.kind = kind
        this.state = state
        this.callback = callback
        this.payload = payload
    }

    constructor(callback: Any?, payload: Any?, state: Any?, kind: Int) {
        this.kind = kind
        this.callback = callback
        this.payload = payload
        this.state = state
    }

    /**
     * component2 carries the change flags as a Number. Each branch masks its low two bits, and
     * only the value 2 together with a true B() takes the O() path.
     */
    override fun invoke(component1: Any?, component2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = component1 as N.m_2
                // Skip when the composer reports that nothing changed.
                if (((component2 as Number).toInt() and 3) == 2 && (composer as N.q_2).B()) {
                    (composer as N.q_2).O()
                } else {
                    val composerImpl = composer as N.q_2
                    composerImpl.U(1388121278)
                    val onSave = callback as (Any?) -> Unit
                    // For kind 0, callback is the save function and payload the PostItem. The
                    // action is rebuilt when f(onSave) or h(post) returns true, or when the slot
                    // still holds N.l_2.a.
                    val changed = composerImpl.f(onSave)
                    val post = payload as PostItem
                    val invalid = changed or composerImpl.h(post)
                    var action = composerImpl.K()
                    if (invalid || action === N.l_2.a) {
                        // state is passed into the action but is not part of the change check, so
                        // a different state holder on its own does not rebuild it.
                        action = SaveNoteAction(onSave, post, state as N.e0_2, 1)
                        composerImpl.e0(action)
                    }
                    composerImpl.p(false)
                    I0_2.h(
                        action as () -> Unit, null, false, null, null, null, null, null, null,
                        DynamicComposeSingletons.optionLambdaB, composerImpl, 805306368, 510
                    )
                }
                return Unit
            }
            1 -> {
                val composer = component1 as N.m_2
                if (((component2 as Number).toInt() and 3) == 2 && (composer as N.q_2).B()) {
                    (composer as N.q_2).O()
                } else {
                    // Kind 1 reads three N.e0_2 holders: state holds the title text, callback the
                    // body text, and payload the selected level string.
                    val modifier = Z.l_2.a
                    val scrollModifier = a3.r_2.r0(modifier, a3.r_2.j0(composer))
                    val columnPolicy = s.v_2.a(s.k_2.c, Z.b_2.o, composer, 0)
                    val composerImpl = composer as N.q_2
                    val keyHash = composerImpl.P
                    val locals = composerImpl.m()
                    val columnModifier = Z.a_2.d(composer, scrollModifier)
                    val constructor = y0.j_2.b
                    // The sequence from Y() through the four N.d_2.X calls repeats for the inner
                    // row below and in kind 3 and the last branch. The keyHash setter runs only
                    // when O_3 holds or K() differs from keyHash.
                    composerImpl.Y()
                    if (composerImpl.O_3) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.h0()
                    }
                    val setMeasurePolicy = y0.j_2.f
                    N.d_2.X(setMeasurePolicy, composer, columnPolicy)
                    val setLocals = y0.j_2.e
                    N.d_2.X(setLocals, composer, locals)
                    val setKeyHash = y0.j_2.g
                    if (composerImpl.O_3 || composerImpl.K() != keyHash) {
                        l.a_2.j(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    val setModifier = y0.j_2.d
                    N.d_2.X(setModifier, composer, columnModifier)

                    val title = state as N.e0_2
                    val titleValue = title.value as String
                    val titleModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    composerImpl.U(1037910237)
                    // The title handler is created only while the slot holds N.l_2.a and is not
                    // keyed on the holder, so the first StateSetter(16, title) keeps writing to
                    // the holder it captured.
                    var onTitleChange = composerImpl.K()
                    val empty = N.l_2.a
                    if (onTitleChange === empty) {
                        onTitleChange = StateSetter(16, title)
                        composerImpl.e0(onTitleChange)
                    }
                    composerImpl.p(false)
                    Z1_2.a(
                        titleValue, onTitleChange as (String) -> Unit, titleModifier, false, false, null,
                        EditFieldLambdas.metadataLambda, null, null, null, null, null, null, false,
                        null, null, null, true, 0, 0, null, null, null, composer, 1573296, 12582912, 0, 8257464
                    )
                    // The same 10f spacer separates title from body and body from the level label.
                    val spacing = 10f
                    s.c_2.b(composer, androidx.compose.foundation.layout.c_2.d(modifier, spacing))

                    val body = callback as N.e0_2
                    val bodyValue = body.value as String
                    val bodyModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    composerImpl.U(1037916892)
                    // Like the title handler, this one is created once with StateSetter 17 and
                    // stays bound to the first body holder.
                    var onBodyChange = composerImpl.K()
                    if (onBodyChange === empty) {
                        onBodyChange = StateSetter(17, body)
                        composerImpl.e0(onBodyChange)
                    }
                    composerImpl.p(false)
                    Z1_2.a(
                        bodyValue, onBodyChange as (String) -> Unit, bodyModifier, false, false, null,
                        EditFieldLambdas.roleNameLambda, null, null, null, null, null, null,
                        false, null, null, null, false, 0, 3, null, null, null, composer, 1573296, 805306368, 0,
                        7864248
                    )
                    s.c_2.b(composer, androidx.compose.foundation.layout.c_2.d(modifier, spacing))

                    // Label for the level options below, drawn in ThemeColors.text.
                    N3.b(
                        "级别", null, ThemeColors.text, a.a_2.w(12), null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 3462, 0, 131058
                    )
                    // The options share one row with the 8f gap from s.k_2.g(8f). It repeats the
                    // node setup with rowPolicy and rowLocals but reuses the setter references
                    // taken for the column.
                    val rowPolicy = q0_2.b(s.k_2.g(8f), Z.b_2.m, composer, 6)
                    val rowKeyHash = composerImpl.P
                    val rowLocals = composerImpl.m()
                    val rowModifier = Z.a_2.d(composer, modifier)
                    composerImpl.Y()
                    if (composerImpl.O_3) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.h0()
                    }
                    N.d_2.X(setMeasurePolicy, composer, rowPolicy)
                    N.d_2.X(setLocals, composer, rowLocals)
                    if (composerImpl.O_3 || composerImpl.K() != rowKeyHash) {
                        l.a_2.j(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                    }
                    N.d_2.X(setModifier, composer, rowModifier)
                    val rowScope = t0_2.a
                    composerImpl.U(-1056174475)
                    // Three options are drawn in this order. The first string of each pair is the
                    // value written to the level holder, and the second is the visible label.
                    for (entry in listOf(
                        Pair("info", "信息"),
                        Pair("warning", "警告"),
                        Pair("important", "重要")
                    )) {
                        val levelValue = entry.first
                        val levelLabel = entry.second
                        composerImpl.U(1317951035)
                        // The select action is keyed on levelValue, so each option keeps its own
                        // SetStringAction(levelValue, level, 1), and the level holder itself is
                        // not part of the check.
                        val changed = composerImpl.f(levelValue)
                        var onSelect = composerImpl.K()
                        val level = payload as N.e0_2
                        if (changed || onSelect === empty) {
                            onSelect = SetStringAction(levelValue, level, 1)
                            composerImpl.e0(onSelect)
                        }
                        composerImpl.p(false)
                        // Every option gets rowScope.a(modifier, true), and SectionContent mode 1
                        // receives the label, the value and the level holder.
                        I0_2.b(
                            onSelect as () -> Unit, rowScope.a(modifier, true), false, null, null, null, null, null, null,
                            V.b_2.b(2093822605, SectionContent(levelLabel, levelValue, level, 1), composer),
                            composer, 805306368, 508
                        )
                    }
                    l0_2.q(composerImpl, false, true, true)
                }
                return Unit
            }
            2 -> {
                val composer = component1 as N.m_2
                if (((component2 as Number).toInt() and 3) == 2 && (composer as N.q_2).B()) {
                    (composer as N.q_2).O()
                } else {
                    // Kind 2 matches kind 0 except that payload is a no-argument completion
                    // callback, checked with f() like onSave, and ReaderScreens2.showChapterPage
                    // is the content. state is again left out of the change check.
                    val composerImpl = composer as N.q_2
                    composerImpl.U(-1264112572)
                    val onSave = callback as (Any?) -> Unit
                    val changed = composerImpl.f(onSave)
                    val onDone = payload as () -> Unit
                    val invalid = changed or composerImpl.f(onDone)
                    var action = composerImpl.K()
                    if (invalid || action === N.l_2.a) {
                        action = SaveNoteAction(onSave, onDone, state as N.e0_2, 2)
                        composerImpl.e0(action)
                    }
                    composerImpl.p(false)
                    I0_2.h(
                        action as () -> Unit, null, false, null, null, null, null, null, null,
                        ReaderScreens2.showChapterPage, composerImpl, 805306368, 510
                    )
                }
                return Unit
            }
            3 -> {
                val composer = component1 as N.m_2
                if (((component2 as Number).toInt() and 3) == 2 && (composer as N.q_2).B()) {
                    (composer as N.q_2).O()
                } else {
                    // In kind 3, callback is the back handler, payload the title string and state
                    // the subtitle string.
                    val modifier = Z.l_2.a
                    val barModifier = androidx.compose.foundation.layout.a_2.l(
                        Z.a_2.b(modifier, s.P_2(3, 5)), 6f, 8f
                    )
                    val alignment = Z.b_2.n
                    val rowPolicy = q0_2.b(s.k_2.a, alignment, composer, 48)
                    val composerImpl = composer as N.q_2
                    val keyHash = composerImpl.P
                    val locals = composerImpl.m()
                    val rowModifier = Z.a_2.d(composer, barModifier)
                    val constructor = y0.j_2.b
                    composerImpl.Y()
                    if (composerImpl.O_3) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.h0()
                    }
                    N.d_2.X(y0.j_2.f, composer, rowPolicy)
                    N.d_2.X(y0.j_2.e, composer, locals)
                    val setKeyHash = y0.j_2.g
                    if (composerImpl.O_3 || composerImpl.K() != keyHash) {
                        l.a_2.j(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    N.d_2.X(y0.j_2.d, composer, rowModifier)
                    val rowScope = t0_2.a
                    val backIcon = ToolbarSingletons.backIcon
                    // callback is passed straight to I0_2.e with no remembered wrapper around it.
                    I0_2.e(callback as () -> Unit, null, false, null, null, backIcon, composer, 196608, 30)
                    val label = payload as String
                    // A blank title, including one that is whitespace only, falls back to the
                    // fixed text. For example, "  " shows the fallback, while "Chapter 1" is shown
                    // unchanged.
                    val title = if (label.isBlank()) "阅读" else label
                    val typography = V3.a
                    val titleStyle = (composerImpl.k(typography) as U3).h
                    // ToolbarColors and ThemeColors are both aliases of theme.AppColors. The title
                    // takes rowScope.a(modifier, true), unlike the subtitle.
                    val titleColor = ToolbarColors.contentColor
                    N3.b(
                        title, rowScope.a(modifier, true), titleColor, 0L, null, null, null, 0L, null, null, 0L, 2,
                        false, 1, 0, null, titleStyle, composer, 384, 3120, 55288
                    )
                    // The U call and the p(false) after the subtitle bracket only the optional
                    // subtitle, so the calls around it are the same whether state is blank or not.
                    composerImpl.U(-1462651202)
                    val url = state as String
                    if (!url.isBlank()) {
                        val subtitleStyle = (composerImpl.k(typography) as U3).l
                        // The subtitle color comes from passing titleColor and 0.7 to g0.t_2.b,
                        // and its style is typography field l instead of h.
                        val subtitleColor = g0.t_2.b(titleColor, 0.7f)
                        N3.b(
                            url, androidx.compose.foundation.layout.a_2.n(modifier, 0f, 0f, 14f, 0f, 11),
                            subtitleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            subtitleStyle, composer, 432, 0, 65528
                        )
                    }
                    composerImpl.p(false)
                    composerImpl.p(true)
                }
                return Unit
            }
            4 -> {
                val composer = component1 as N.m_2
                if (((component2 as Number).toInt() and 3) == 2 && (composer as N.q_2).B()) {
                    (composer as N.q_2).O()
                } else {
                    // Kind 4 casts callback to R2.e_2, payload to PostScreenModel (an alias of
                    // app.settings.AppearanceSettings) and state to N.e0_2. It hands all three to
                    // SectionContent mode 11 inside a full-width G2_2.b.
                    G2_2.b(
                        androidx.compose.foundation.layout.c_2.c(Z.l_2.a, 1.0f), 0f,
                        V.b_2.b(
                            -349258199,
                            SectionContent(callback as R2.e_2, payload as PostScreenModel, state as N.e0_2, 11),
                            composer
                        ),
                        composer,
                        390
                    )
                }
                return Unit
            }
            else -> {
                val composer = component1 as N.m_2
                if (((component2 as Number).toInt() and 3) == 2 && (composer as N.q_2).B()) {
                    (composer as N.q_2).O()
                } else {
                    // When the dialog holder's value is null, nothing is emitted, including the
                    // closing p(true), because that call sits inside this check.
                    val dialogState = state as N.e0_2
                    if (dialogState.value != null) {
                        val modifier = androidx.compose.foundation.layout.c_2.c(Z.l_2.a, 1.0f)
                        val rowPolicy = q0_2.b(s.k_2.g(8f), Z.b_2.m, composer, 6)
                        val composerImpl = composer as N.q_2
                        val keyHash = composerImpl.P
                        val locals = composerImpl.m()
                        val rowModifier = Z.a_2.d(composer, modifier)
                        val constructor = y0.j_2.b
                        composerImpl.Y()
                        if (composerImpl.O_3) {
                            composerImpl.l(constructor)
                        } else {
                            composerImpl.h0()
                        }
                        N.d_2.X(y0.j_2.f, composer, rowPolicy)
                        N.d_2.X(y0.j_2.e, composer, locals)
                        val setKeyHash = y0.j_2.g
                        if (composerImpl.O_3 || composerImpl.K() != keyHash) {
                            l.a_2.j(keyHash, composerImpl, keyHash, setKeyHash)
                        }
                        N.d_2.X(y0.j_2.d, composer, rowModifier)
                        composerImpl.U(1530032829)
                        // The reset action is created once, when the slot is empty, from payload
                        // cast to N.e0_2, and a later, different payload holder does not replace
                        // it.
                        var onReset = composerImpl.K()
                        val empty = N.l_2.a
                        if (onReset === empty) {
                            onReset = DialogAction(0, payload as N.e0_2)
                            composerImpl.e0(onReset)
                        }
                        composerImpl.p(false)
                        I0_2.b(
                            onReset as () -> Unit, null, false, null, null, null, null, null, null,
                            DialogSingletons.resetButtonContent, composer, 805306374, 510
                        )
                        composerImpl.U(1530038729)
                        val context = callback as Context
                        // The share action is rebuilt when h(context) returns true or the slot is
                        // empty. It captures the dialogState holder rather than its current value.
                        val changed = composerImpl.h(context)
                        var onShare = composerImpl.K()
                        if (changed || onShare === empty) {
                            onShare = CopyOrShareAction(context, dialogState)
                            composerImpl.e0(onShare)
                        }
                        composerImpl.p(false)
                        I0_2.b(
                            onShare as () -> Unit, null, false, null, null, null, null, null, null,
                            DialogSingletons.shareButtonContent, composer, 805306368, 510
                        )
                        composerImpl.p(true)
                    }
                }
                return Unit
            }
        }
    }
}
