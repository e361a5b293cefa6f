/*
 * A composable lambda that emits one of four fixed text labels, chosen by variant, with one shared
 * instance for each variant. Every branch uses the same skip test and, when the test passes, calls
 * O() instead of emitting text.
 */
package app.update

import K.N3
import N.*
import N.m_2
import N.q_2
import s.s0_2

/** Label content of the update text buttons; [variant] selects the label. */
class ActionButtonContent(@JvmField val variant: Int) : Function3<s0_2, m_2, Int, Unit> {

    override fun invoke(scope: s0_2, composer: m_2, changed: Int) {
        // Any value other than 0, 1 or 2 falls through to the else label, so fourthVariant and
        // out-of-range values show the same text.
        when (variant) {
            0 -> {
                // The masked test means bit 4 is set and bit 0 is clear: changed 0x10 passes, but
                // 0x11 does not.
                if ((changed and 0x11) == 16 && (composer as q_2).B()) {
                    composer.O()
                } else {
                    N3.b("\u4e0b\u8f7d", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 6, 0, 131070)
                }
            }
            1 -> {
                if ((changed and 0x11) == 16 && (composer as q_2).B()) {
                    composer.O()
                } else {
                    N3.b("\u5b89\u88c5", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 6, 0, 131070)
                }
            }
            2 -> {
                if ((changed and 0x11) == 16 && (composer as q_2).B()) {
                    composer.O()
                } else {
                    N3.b("\u68c0\u67e5", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 6, 0, 131070)
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && (composer as q_2).B()) {
                    composer.O()
                } else {
                    N3.b("\u5173\u95ed", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 6, 0, 131070)
                }
            }
        }
    }

    /**
     * Preallocated instances for variants 0 to 3, so callers can reuse them.
     */
    companion object {
        @JvmField
        val firstVariant = ActionButtonContent(0)

        @JvmField
        val secondVariant = ActionButtonContent(1)

        @JvmField
        val thirdVariant = ActionButtonContent(2)

        @JvmField
        val fourthVariant = ActionButtonContent(3)
    }
}
