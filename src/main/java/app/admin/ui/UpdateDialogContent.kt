/*
 * Supplies three composable pieces of an update dialog, chosen by kind, from two state holders:
 * versionText supplies the text field's value and updateState the current UpdateState. Kind 0 puts
 * an UpdateScreenContent into TopBars.AppTopBar, and kind 1 builds a button around a stored
 * ClickAction. Other kinds lay out a column with the fixed current-version line, a version field
 * and a status area that switches on updateState. Every kind begins with the same flag test and
 * then returns Unit.
 */
package app.admin.ui

import A.l0_2
import K.I0_2
import K.N3
import K.Z1_2
import K.i2_2
import N.*
import N.W_2
import N.e0_2
import N.p0_2
import actions.ValueChangeAction
import cache.ChapterCache
import components.TopBars
import dialogs.DialogContents
import indicators.ProgressValue
import s.q0_2
import s.r0_2
import update.UpdateAvailable
import update.UpdateChecking
import update.UpdateDownloaded
import update.UpdateDownloading
import update.UpdateFailed
import update.UpdateIdle
import update.UpdateLabels
import update.UpdateState
import update.UpdateUpToDate

/**
 * Kind 0, kind 1 and any other value select the three branches of invoke; the last branch casts
 * both holders' values, so versionText must hold a String and updateState an UpdateState there.
 */
class UpdateDialogContent(
    @JvmField val versionText: e0_2,
    @JvmField val updateState: e0_2,
    @JvmField val kind: Int,
) : D2.e_2 {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        when (kind) {
            0 -> {
                val composition = composer as N.m_2
                // With changed equal to 2, bits 0 and 1 mask to 2 and, if B() is true, only O()
                // runs; changed 3 masks to 3 and the top bar is built.
                if (((changed as Number).toInt() and 3) == 2 && (composition as N.q_2).B()) {
                    (composition as N.q_2).O()
                } else {
                    // UpdateScreenContent kind 0 receives versionText and updateState as its
                    // loading and authMode fields, so its ClickAction is built from these same two
                    // holders.
                    TopBars.AppTopBar(null, null, false,
                            V.b_2.b(265285717, UpdateScreenContent(versionText, updateState, 0), composition), composition,
                            3078, 6)
                }
                return Unit
            }
            1 -> {
                val composition = composer as N.m_2
                if (((changed as Number).toInt() and 3) == 2 && (composition as N.q_2).B()) {
                    (composition as N.q_2).O()
                } else {
                    val composerImpl = composition as N.q_2
                    composerImpl.U(-1025278305)
                    // The click action is built only when K() returns the sentinel N.l_2.a and is
                    // then passed to e0; any other value K() returns is used as the action, so the
                    // ClickAction with code 5 is not constructed on each call.
                    var onClick = composerImpl.K()
                    if (onClick === N.l_2.a) {
                        onClick = ClickAction(versionText, updateState, 5)
                        composerImpl.e0(onClick)
                    }
                    val clickAction = onClick as D2.a_2
                    composerImpl.p(false)
                    I0_2.h(clickAction, null, false, null, null, null, null, null, null, DialogContents.buttonLabel,
                            composerImpl, 805306374, 510)
                }
                return Unit
            }
            else -> {
                val composition = composer as N.m_2
                if (((changed as Number).toInt() and 3) == 2 && (composition as N.q_2).B()) {
                    (composition as N.q_2).O()
                } else {
                    // These column settings are shared below: modifier, arrangement and alignment
                    // are reused by the inner columns of the available and downloading states, and
                    // the constructor and setters read next are reused for every nested node.
                    val modifier = Z.l_2.a
                    val columnModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    val arrangement = s.k_2.c
                    val alignment = Z.b_2.o
                    val columnPolicy = s.v_2.a(arrangement, alignment, composition, 0)
                    val composerImpl = composition as N.q_2
                    // Outer column node: create or reuse it, then apply policy, locals, key hash and modifier
                    val keyHash = composerImpl.P
                    val localMap: p0_2 = composerImpl.m()
                    val nodeModifier = Z.a_2.d(composition, columnModifier)
                    val constructor = y0.j_2.b
                    composerImpl.Y()
                    // O_3 decides between l(constructor) and h0(); the same flag, together with a
                    // comparison of K() against the key hash, gates the l.a_2.j call below.
                    if (composerImpl.O_3) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.h0()
                    }
                    val setPolicy = y0.j_2.f
                    N.d_2.X(setPolicy, composition, columnPolicy)
                    val setLocalMap = y0.j_2.e
                    N.d_2.X(setLocalMap, composition, localMap)
                    val setKeyHash = y0.j_2.g
                    // l.a_2.j runs only when O_3 is true or the value K() returns differs from P,
                    // so an unchanged hash is not written again.
                    if (composerImpl.O_3 || composerImpl.K() != keyHash) {
                        l.a_2.j(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    val setModifier = y0.j_2.d
                    N.d_2.X(setModifier, composition, nodeModifier)
                    N3.b("当前版本：v0.16.0 (85)", null, 0L, 0L, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, I0_2.l(composition).k, composition, 0, 0, 65534)
                    // gap is 10f and serves both the spacer after the version line and the spacer
                    // beside the indicator in the checking row.
                    val gap = 10f
                    s.c_2.b(composition, androidx.compose.foundation.layout.c_2.d(modifier, gap))
                    val textState = versionText
                    val text = textState.value as String
                    val fieldModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    composerImpl.U(-1879057966)
                    // ValueChangeAction with code 15 wraps the versionText holder itself, not its
                    // current text, and is built once under the same N.l_2.a test as the click
                    // action.
                    var onValueChange = composerImpl.K()
                    val empty: W_2 = N.l_2.a
                    if (onValueChange === empty) {
                        onValueChange = ValueChangeAction(15, textState)
                        composerImpl.e0(onValueChange)
                    }
                    val valueChange = onValueChange as D2.c_2
                    composerImpl.p(false)
                    Z1_2.a(text, valueChange, fieldModifier, false, false, null, UpdateLabels.versionFieldLabel, null, null,
                            null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composition,
                            1573296, 12582912, 0, 8257464)
                    s.c_2.b(composition, androidx.compose.foundation.layout.c_2.d(modifier, 14f))
                    // Singleton states are matched with ==, data-carrying ones with is, which also
                    // smart-casts state so info, percent, versionName and message can be read.
                    val state = updateState.value as UpdateState
                    // Each status branch opens its own U group with a distinct key.
                    if (state == UpdateIdle.INSTANCE) {
                        composerImpl.U(1879069677)
                        val style = I0_2.l(composition).k
                        N3.b("点击「检查」获取最新版本", null,
                                I0_2.j(composition).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                                composition, 6, 0, 65530)
                        composerImpl.p(false)
                    } else if (state == UpdateChecking.INSTANCE) {
                        composerImpl.U(-1879039083)
                        val rowAlignment = Z.b_2.n
                        // The row repeats the outer node steps with its own policy, locals and key
                        // hash, but with the constructor and setters read for the outer column.
                        val rowPolicy: r0_2 = q0_2.b(s.k_2.a, rowAlignment, composition, 48)
                        val rowKeyHash = composerImpl.P
                        val rowLocalMap: p0_2 = composerImpl.m()
                        val rowModifier = Z.a_2.d(composition, modifier)
                        composerImpl.Y()
                        if (composerImpl.O_3) {
                            composerImpl.l(constructor)
                        } else {
                            composerImpl.h0()
                        }
                        N.d_2.X(setPolicy, composition, rowPolicy)
                        N.d_2.X(setLocalMap, composition, rowLocalMap)
                        if (composerImpl.O_3 || composerImpl.K() != rowKeyHash) {
                            l.a_2.j(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                        }
                        N.d_2.X(setModifier, composition, rowModifier)
                        i2_2.a(androidx.compose.foundation.layout.c_2.j(modifier, 22f), 0L, 0.0f, 0L, 0, composition, 6, 30)
                        s.c_2.b(composition, androidx.compose.foundation.layout.c_2.m(modifier, gap))
                        N3.b("正在检查更新…", null, 0L, 0L, null, null, null, 0L, null,
                                null, 0L, 0, false, 0, 0, null, I0_2.l(composition).k, composition, 6, 0, 65534)
                        // The closings run in reverse order of the openings: the row's Y() came
                        // after U(-1879039083), so p(true) comes first, then p(false).
                        composerImpl.p(true)
                        composerImpl.p(false)
                    } else if (state == UpdateUpToDate.INSTANCE) {
                        composerImpl.U(1879680346)
                        val style = I0_2.l(composition).k
                        N3.b("已是最新版本 ✅", null, I0_2.j(composition).a, 0L, null, null,
                                null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composition, 6, 0, 65530)
                        composerImpl.p(false)
                    } else if (state is UpdateAvailable) {
                        composerImpl.U(-1879019251)
                        val innerPolicy = s.v_2.a(arrangement, alignment, composition, 0)
                        val innerKeyHash = composerImpl.P
                        val innerLocalMap: p0_2 = composerImpl.m()
                        val innerModifier = Z.a_2.d(composition, modifier)
                        composerImpl.Y()
                        if (composerImpl.O_3) {
                            composerImpl.l(constructor)
                        } else {
                            composerImpl.h0()
                        }
                        N.d_2.X(setPolicy, composition, innerPolicy)
                        N.d_2.X(setLocalMap, composition, innerLocalMap)
                        if (composerImpl.O_3 || composerImpl.K() != innerKeyHash) {
                            l.a_2.j(innerKeyHash, composerImpl, innerKeyHash, setKeyHash)
                        }
                        N.d_2.X(setModifier, composition, innerModifier)
                        // Title and notes both read from state.info; a versionName of X yields
                        // 发现新版本：vX.
                        val title = "发现新版本：v" + state.info.versionName
                        val titleStyle = I0_2.l(composition).i
                        N3.b(title, null, I0_2.j(composition).a, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, titleStyle, composition, 0, 0, 65530)
                        composerImpl.U(-1205854991)
                        val info: ChapterCache = state.info
                        val notes = info.notes
                        // Notes are shown, after a 6f spacer, only when non-null and not blank:
                        // null, an empty string or only spaces leave just the title.
                        if (notes != null && !notes.isBlank()) {
                            s.c_2.b(composition, androidx.compose.foundation.layout.c_2.d(modifier, 6f))
                            val notesStyle = I0_2.l(composition).l
                            val notesColor = I0_2.j(composition).s
                            N3.b(info.notes, null, notesColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                    null, notesStyle, composition, 0, 0, 65530)
                        }
                        // This branch has no direct p call; three openings precede it
                        // (U(-1879019251), the inner column's Y() and U(-1205854991)), and l0_2.q
                        // gets composerImpl with false, true, false.
                        l0_2.q(composerImpl, false, true, false)
                    } else if (state is UpdateDownloading) {
                        composerImpl.U(-1878994853)
                        val innerPolicy = s.v_2.a(arrangement, alignment, composition, 0)
                        val innerKeyHash = composerImpl.P
                        val innerLocalMap: p0_2 = composerImpl.m()
                        val innerModifier = Z.a_2.d(composition, modifier)
                        composerImpl.Y()
                        if (composerImpl.O_3) {
                            composerImpl.l(constructor)
                        } else {
                            composerImpl.h0()
                        }
                        N.d_2.X(setPolicy, composition, innerPolicy)
                        N.d_2.X(setLocalMap, composition, innerLocalMap)
                        if (composerImpl.O_3 || composerImpl.K() != innerKeyHash) {
                            l.a_2.j(innerKeyHash, composerImpl, innerKeyHash, setKeyHash)
                        }
                        N.d_2.X(setModifier, composition, innerModifier)
                        composerImpl.U(-1205837003)
                        // Unlike the actions above, the progress lambda depends on state, so it is
                        // rebuilt when h(state) returns true as well as when K() gives N.l_2.a;
                        // ProgressValue with code 9 then carries the current UpdateDownloading.
                        val stateChanged = composerImpl.h(state)
                        var progress = composerImpl.K()
                        if (stateChanged || progress === empty) {
                            progress = ProgressValue(9, state)
                            composerImpl.e0(progress)
                        }
                        val progressValue = progress as D2.a_2
                        composerImpl.p(false)
                        i2_2.b(progressValue, androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), 0L, 0L, 0, 0.0f,
                                null, composition, 48)
                        s.c_2.b(composition, androidx.compose.foundation.layout.c_2.d(modifier, 6f))
                        // A percent of 42 produces the text 下载中 42%.
                        N3.b("下载中 " + state.percent + "%", null, 0L, 0L, null, null,
                                null, 0L, null, null, 0L, 0, false, 0, 0, null, I0_2.l(composition).l, composition, 0, 0,
                                65534)
                        composerImpl.p(true)
                        composerImpl.p(false)
                    } else if (state is UpdateDownloaded) {
                        composerImpl.U(1881211777)
                        val message = "v" + state.versionName + " 下载完成，点击「安装」开始更新"
                        val style = I0_2.l(composition).k
                        N3.b(message, null, I0_2.j(composition).a, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                                0, null, style, composition, 0, 0, 65530)
                        composerImpl.p(false)
                    } else {
                        // UpdateFailed is the only state left to draw here; any other UpdateState
                        // type still closes its U(-1879047141) group and then throws D0.e_2().
                        if (state !is UpdateFailed) {
                            composerImpl.U(-1879047141)
                            composerImpl.p(false)
                            throw D0.e_2()
                        }
                        composerImpl.U(1881482717)
                        // The failure text is state.message as given, colored with the w field of
                        // I0_2.j(composition) rather than a or s.
                        val message = state.message
                        val style = I0_2.l(composition).k
                        N3.b(message, null, I0_2.j(composition).w, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                                0, null, style, composition, 0, 0, 65530)
                        composerImpl.p(false)
                    }
                    // This p(true) closes the outer column opened at the start of the branch;
                    // every status branch except the throwing one reaches it.
                    composerImpl.p(true)
                }
                return Unit
            }
        }
    }
}
