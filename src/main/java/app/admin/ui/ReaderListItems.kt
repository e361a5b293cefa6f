/*
 * Draws one of two chapter-list headings chosen by kind and returns Unit either way. Kind 0 shows
 * the 继续阅读 section header only while chapters is non-empty. Other kinds call I0_2.d, then pass a
 * title with the chapter count to N3.b, styled from the composer.
 */
package app.admin.ui

import K.I0_2
import K.N3
import K.U3
import K.V3
import N.c1_2
import N.*
import sections.SectionHeaders

class ReaderListItems(
    @JvmField val kind: Int,
    @JvmField val chapters: List<Any?>,
) : D2.f_2 {
    override fun invoke(receiver: Any?, composer: Any?, changed: Any?): Any? {
        when (kind) {
            0 -> {
                val composition = composer as N.m_2
                val flags = (changed as Number).toInt()
                // Flags 0x10 mask to 16, so with B() true only O() runs; flags 0x11 mask to 17 and
                // the header is drawn.
                if ((flags and 0x11) == 16 && (composition as N.q_2).B()) {
                    (composition as N.q_2).O()
                } else if (!chapters.isEmpty()) {
                    SectionHeaders.SectionHeader(6, null, composition, null, "继续阅读", null)
                }
                return Unit
            }
            else -> {
                val composition = composer as N.m_2
                val flags = (changed as Number).toInt()
                if ((flags and 0x11) == 16 && (composition as N.q_2).B()) {
                    (composition as N.q_2).O()
                } else {
                    I0_2.d(null, 0.0f, 0L, composition, 0, 7)
                    // With 12 chapters this gives 目录（共 12 章）.
                    val title = "目录（共 " + chapters.size + " 章）"
                    val typographyLocal: c1_2 = V3.a
                    val style = ((composition as N.q_2).k(typographyLocal) as U3).h
                    N3.b(title, androidx.compose.foundation.layout.a_2.k(Z.l_2.a, 16f), 0L, 0L, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, style, composition, 48, 0, 65532)
                }
                return Unit
            }
        }
    }
}
