/*
 * Supplies nine Compose bodies for the plugin plaza screen, one per value of kind, all reached
 * through one three-argument invoke, so a single class stands in for every variant. invoke casts
 * its second argument to the composer and its third to a change mask, then either runs the body
 * for kind or calls O() instead. Kinds 0 and 1 pass one fixed string to N3.b. Kinds 2, 3, 6 and 7
 * pass a header string with a looked-up color and style, plus 8f spacers. Kinds 4, 5 and 8 open a
 * full-width padded node and place content inside it. The companion holds one shared instance per
 * kind.
 */
package app.note

import H0.N_2
import K.N3
import K.U3
import K.V3
import K.Z_2
import K.b0_2
import K.i2_2
import N.c1_2
import N.m_2
import N.p0_2
import N.q_2
import s.s0_2
import w0.I_2
import N.*

/**
 * Composable bodies used by the plugin plaza screen: button labels, section
 * headers, a progress indicator and the empty-list hints. The variant is
 * chosen by [kind].
 */
class PlazaItemContent(@JvmField val kind: Int) : D2.f_2 {

    // p0 is cast to s0_2 for kinds 0 and 1 and to t.c_2 for the rest, so passing the wrong scope
    // type throws ClassCastException; every branch returns Unit.
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        val composer = p1 as m_2
        val changed = (p2 as Number).toInt()
        // Each body is skipped when the composer reports that nothing changed.
        when (kind) {
            0 -> {
                val scope = p0 as s0_2
                // The infix and binds tighter than !=, so this tests (changed and 0x11) != 16;
                // e.g. changed = 0x13 gives 0x11 = 17, so the body runs, while changed = 0x10
                // gives 16, so B() decides.
                if (changed and 0x11 != 16 || !(composer as q_2).B()) {
                    N3.b("卸载", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 6, 0, 131070)
                } else {
                    (composer as q_2).O()
                }
                return Unit
            }
            1 -> {
                val scope = p0 as s0_2
                if (changed and 0x11 != 16 || !(composer as q_2).B()) {
                    N3.b("编辑", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 6, 0, 131070)
                } else {
                    (composer as q_2).O()
                }
                return Unit
            }
            2 -> {
                val scope = p0 as t.c_2
                if (changed and 0x11 != 16 || !(composer as q_2).B()) {
                    // Kinds 2, 3, 6 and 7 read the style from U3.i and the color from Z_2.a
                    // through k(...).
                    val typographyLocal: c1_2 = V3.a
                    val composerImpl = composer as q_2
                    val titleStyle: N_2 = (composerImpl.k(typographyLocal) as U3).i
                    N3.b("官方内置", null, (composerImpl.k(b0_2.a) as Z_2).a, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, titleStyle, composer, 6, 0, 65530)
                    // Kinds 2 and 6 add an 8f spacer only after the header, while kinds 3 and 7
                    // add one before and after it.
                    s.c_2.b(composer, androidx.compose.foundation.layout.c_2.d(Z.l_2.a, 8f))
                } else {
                    (composer as q_2).O()
                }
                return Unit
            }
            3 -> {
                val scope = p0 as t.c_2
                if (changed and 0x11 != 16 || !(composer as q_2).B()) {
                    val modifierCompanion = Z.l_2.a
                    val spacing = 8f
                    // The same modifierCompanion and spacing are reused for both spacers, so the
                    // header sits between two equal 8f gaps.
                    s.c_2.b(composer, androidx.compose.foundation.layout.c_2.d(modifierCompanion, spacing))
                    val typographyLocal: c1_2 = V3.a
                    val composerImpl = composer as q_2
                    val titleStyle: N_2 = (composerImpl.k(typographyLocal) as U3).i
                    N3.b("广场精选", null, (composerImpl.k(b0_2.a) as Z_2).a, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, titleStyle, composer, 6, 0, 65530)
                    s.c_2.b(composer, androidx.compose.foundation.layout.c_2.d(modifierCompanion, spacing))
                } else {
                    (composer as q_2).O()
                }
                return Unit
            }
            4 -> {
                val scope = p0 as t.c_2
                if (changed and 0x11 != 16 || !(composer as q_2).B()) {
                    // Layout node holding the indicator, full width with padding.
                    val modifier: Z.o_2 = androidx.compose.foundation.layout.a_2.k(
                        androidx.compose.foundation.layout.c_2.c(Z.l_2.a, 1.0f), 24f)
                    // Kinds 4, 5 and 8 share this node sequence; only the padding (24f here, 32f
                    // in the others) and the inner content differ.
                    val measurePolicy: I_2 = s.p_2.e(Z.b_2.h, false)
                    val composerImpl = composer as q_2
                    // keyHash is read before Y() so it can be compared with K() further down.
                    val keyHash = composerImpl.P
                    val locals: p0_2 = composerImpl.m()
                    val materialized: Z.o_2 = Z.a_2.d(composer, modifier)
                    val factory: y0.i_2 = y0.j_2.b
                    composerImpl.Y()
                    // O_3 chooses between l(factory) and h0(); one of the two runs before any X
                    // call.
                    if (composerImpl.O_3) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.h0()
                    }
                    // The four X calls apply the measure policy, the locals, the key hash, then
                    // the materialized modifier, in the same order in kinds 4, 5 and 8.
                    N.d_2.X(y0.j_2.f, composer, measurePolicy)
                    N.d_2.X(y0.j_2.e, composer, locals)
                    val setKeyHash: y0.h_2 = y0.j_2.g
                    // j is called only when O_3 is true or K() no longer equals the keyHash read
                    // earlier, so an unchanged hash skips it.
                    if (composerImpl.O_3 || composerImpl.K() != keyHash) {
                        l.a_2.j(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    N.d_2.X(y0.j_2.d, composer, materialized)
                    // The only content in this node is i2_2.a with 2f as its third argument.
                    i2_2.a(null, 0L, 2f, 0L, 0, composer, 384, 27)
                    // Each Y() in kinds 4, 5 and 8 is matched by exactly one p(true) after the
                    // content.
                    composerImpl.p(true)
                } else {
                    (composer as q_2).O()
                }
                return Unit
            }
            5 -> {
                val scope = p0 as t.c_2
                if (changed and 0x11 != 16 || !(composer as q_2).B()) {
                    // Layout node holding the hint text, full width with padding.
                    val modifier: Z.o_2 = androidx.compose.foundation.layout.a_2.k(
                        androidx.compose.foundation.layout.c_2.c(Z.l_2.a, 1.0f), 32f)
                    val measurePolicy: I_2 = s.p_2.e(Z.b_2.h, false)
                    val composerImpl = composer as q_2
                    val keyHash = composerImpl.P
                    val locals: p0_2 = composerImpl.m()
                    val materialized: Z.o_2 = Z.a_2.d(composer, modifier)
                    val factory: y0.i_2 = y0.j_2.b
                    composerImpl.Y()
                    if (composerImpl.O_3) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.h0()
                    }
                    N.d_2.X(y0.j_2.f, composer, measurePolicy)
                    N.d_2.X(y0.j_2.e, composer, locals)
                    val setKeyHash: y0.h_2 = y0.j_2.g
                    if (composerImpl.O_3 || composerImpl.K() != keyHash) {
                        l.a_2.j(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    N.d_2.X(y0.j_2.d, composer, materialized)
                    // The hint kinds take field s of Z_2 for the color and pass no style, unlike
                    // the header kinds, which use field a and U3.i.
                    val colorSchemeLocal: c1_2 = b0_2.a
                    N3.b("暂无广场插件，先试试官方内置~",
                        null, ((composer as q_2).k(colorSchemeLocal) as Z_2).s, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066)
                    composerImpl.p(true)
                } else {
                    (composer as q_2).O()
                }
                return Unit
            }
            6 -> {
                val scope = p0 as t.c_2
                if (changed and 0x11 != 16 || !(composer as q_2).B()) {
                    val typographyLocal: c1_2 = V3.a
                    val composerImpl = composer as q_2
                    val titleStyle: N_2 = (composerImpl.k(typographyLocal) as U3).i
                    N3.b("内置插件（不可卸载，可停用）",
                        null, (composerImpl.k(b0_2.a) as Z_2).a, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, titleStyle, composer, 6, 0, 65530)
                    s.c_2.b(composer, androidx.compose.foundation.layout.c_2.d(Z.l_2.a, 8f))
                } else {
                    (composer as q_2).O()
                }
                return Unit
            }
            7 -> {
                val scope = p0 as t.c_2
                if (changed and 0x11 != 16 || !(composer as q_2).B()) {
                    val modifierCompanion = Z.l_2.a
                    val spacing = 8f
                    s.c_2.b(composer, androidx.compose.foundation.layout.c_2.d(modifierCompanion, spacing))
                    val typographyLocal: c1_2 = V3.a
                    val composerImpl = composer as q_2
                    val titleStyle: N_2 = (composerImpl.k(typographyLocal) as U3).i
                    N3.b("已安装（DIY / 广场）", null, (composerImpl.k(b0_2.a) as Z_2).a, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 6, 0, 65530)
                    s.c_2.b(composer, androidx.compose.foundation.layout.c_2.d(modifierCompanion, spacing))
                } else {
                    (composer as q_2).O()
                }
                return Unit
            }
            else -> {
                val scope = p0 as t.c_2
                if (changed and 0x11 != 16 || !(composer as q_2).B()) {
                    // Layout node holding the hint text, full width with padding.
                    val modifier: Z.o_2 = androidx.compose.foundation.layout.a_2.k(
                        androidx.compose.foundation.layout.c_2.c(Z.l_2.a, 1.0f), 32f)
                    val measurePolicy: I_2 = s.p_2.e(Z.b_2.h, false)
                    val composerImpl = composer as q_2
                    val keyHash = composerImpl.P
                    val locals: p0_2 = composerImpl.m()
                    val materialized: Z.o_2 = Z.a_2.d(composer, modifier)
                    val factory: y0.i_2 = y0.j_2.b
                    composerImpl.Y()
                    if (composerImpl.O_3) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.h0()
                    }
                    N.d_2.X(y0.j_2.f, composer, measurePolicy)
                    N.d_2.X(y0.j_2.e, composer, locals)
                    val setKeyHash: y0.h_2 = y0.j_2.g
                    if (composerImpl.O_3 || composerImpl.K() != keyHash) {
                        l.a_2.j(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    N.d_2.X(y0.j_2.d, composer, materialized)
                    val colorSchemeLocal: c1_2 = b0_2.a
                    N3.b("还没有安装任何插件，去广场看看吧~",
                        null, ((composer as q_2).k(colorSchemeLocal) as Z_2).s, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066)
                    composerImpl.p(true)
                } else {
                    (composer as q_2).O()
                }
                return Unit
            }
        }
    }

    // Each instance holds nothing but kind, so these nine shared instances cover kinds 0 to 8.
    companion object {
        @JvmField val UNINSTALL_BUTTON = PlazaItemContent(0)
        @JvmField val EDIT_BUTTON = PlazaItemContent(1)
        @JvmField val BUILTIN_ITEM = PlazaItemContent(2)
        @JvmField val BROADCAST_ITEM = PlazaItemContent(3)
        @JvmField val SECTION_DIVIDER = PlazaItemContent(4)
        @JvmField val EMPTY_AD_HINT = PlazaItemContent(5)
        @JvmField val BUILTIN_NOT_REMOVABLE = PlazaItemContent(6)
        @JvmField val INSTALLED_ITEM = PlazaItemContent(7)
        @JvmField val EMPTY_INSTALLED_HINT = PlazaItemContent(8)
    }
}
