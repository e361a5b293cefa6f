/*
 * Supplies the text labels for reader and comment buttons as Function3 lambdas that take a scope,
 * a composer and a changed-flags Int. Each instance carries one kind number, and invoke switches
 * on it to call N3.b with a fixed label string and otherwise mostly fixed arguments. The companion
 * creates one shared instance per kind from 0 to 22, plus ALLOW_* aliases that point at those same
 * objects. When the changed flags and the composer allow it, invoke calls O() on the composer
 * instead of drawing.
 */
package app.reader

import kotlin.jvm.functions.Function3 as f_2
import K.N3
import K.U3
import K.V3
import N.m_2
import N.q_2
import g0.t_2
import N.*
import s.s0_2

// Button label content; `kind` selects which label is drawn.
class CommentButtonFactory(val kind: Int) : f_2<s0_2, m_2, Int, Unit> {
    /**
     * Instances hold no state but kind, so one instance can serve every caller; the kinds run from
     * 0 to 22 in declaration order.
     */
    companion object {
        @JvmField val ReplyButton = CommentButtonFactory(0)
        @JvmField val CancelButton = CommentButtonFactory(1)
        @JvmField val ReportButton = CommentButtonFactory(2)
        @JvmField val SendButton = CommentButtonFactory(3)
        @JvmField val SendFallbackButton = CommentButtonFactory(4)
        @JvmField val ParagraphCommentsLink = CommentButtonFactory(5)
        @JvmField val ChapterCommentsLink = CommentButtonFactory(6)
        @JvmField val PublishButton = CommentButtonFactory(7)
        @JvmField val RetryButton = CommentButtonFactory(8)
        @JvmField val ListenButton = CommentButtonFactory(9)
        @JvmField val CommentButton = CommentButtonFactory(10)
        @JvmField val DoneButton = CommentButtonFactory(11)
        @JvmField val CopyButton = CommentButtonFactory(12)
        @JvmField val SelectAllButton = CommentButtonFactory(13)
        @JvmField val ListenButtonAlt = CommentButtonFactory(14)
        @JvmField val CommentButtonAlt = CommentButtonFactory(15)
        @JvmField val ChapterCommentButton = CommentButtonFactory(16)
        @JvmField val AllParagraphCommentsLink = CommentButtonFactory(17)
        @JvmField val RestNoticeButton = CommentButtonFactory(18)
        @JvmField val CopyButtonAlt = CommentButtonFactory(19)
        @JvmField val DecreaseFontButton = CommentButtonFactory(20)
        @JvmField val IncreaseFontButton = CommentButtonFactory(21)
        /**
         * Kind 22 is also what any other kind draws, because invoke sends every value above 21 or
         * below 0 to its else branch.
         */
        @JvmField val LoadMoreButton = CommentButtonFactory(22)
        // The names the label holders read, in the same order as the kinds: ALLOW_0 = 0, ALLOW_2 = 1, ALLOW_5..ALLOW_25 = 2..22.
        @JvmField val ALLOW_0 = ReplyButton
        /**
         * Each ALLOW_* field holds the same object as its named counterpart, not a new instance,
         * so ALLOW_10 === PublishButton is true; they are initialized from the fields above, in
         * declaration order.
         */
        @JvmField val ALLOW_2 = CancelButton
        @JvmField val ALLOW_5 = ReportButton
        @JvmField val ALLOW_6 = SendButton
        @JvmField val ALLOW_7 = SendFallbackButton
        @JvmField val ALLOW_8 = ParagraphCommentsLink
        @JvmField val ALLOW_9 = ChapterCommentsLink
        @JvmField val ALLOW_10 = PublishButton
        @JvmField val ALLOW_11 = RetryButton
        @JvmField val ALLOW_12 = ListenButton
        @JvmField val ALLOW_13 = CommentButton
        @JvmField val ALLOW_14 = DoneButton
        @JvmField val ALLOW_15 = CopyButton
        @JvmField val ALLOW_16 = SelectAllButton
        @JvmField val ALLOW_17 = ListenButtonAlt
        @JvmField val ALLOW_18 = CommentButtonAlt
        @JvmField val ALLOW_19 = ChapterCommentButton
        @JvmField val ALLOW_20 = AllParagraphCommentsLink
        @JvmField val ALLOW_21 = RestNoticeButton
        @JvmField val ALLOW_22 = CopyButtonAlt
        @JvmField val ALLOW_23 = DecreaseFontButton
        @JvmField val ALLOW_24 = IncreaseFontButton
        @JvmField val ALLOW_25 = LoadMoreButton
    }

    // Each branch skips recomposition when nothing changed and the composer allows skipping.
    override fun invoke(scope: s0_2, composer: m_2, changed: Int): Unit {
        // The skip test parses as (changed and 17) == 16, because infix and binds tighter than ==.
        // It needs bit 4 set and bit 0 clear: changed = 16 gives 16 and may skip, while 17 gives
        // 17 and 0 gives 0, so both always draw. The cast to q_2 runs only when that test passes,
        // and B() then decides.
        when (kind) {
            // Every draw passes the label first and composer after seventeen positional values.
            // 131070 has bits 1 to 16 set and bit 0 clear, and in each branch the clear bits line
            // up with the positions whose value differs from the null, 0, 0L or false used
            // elsewhere.
            0 -> if (changed and 17 == 16 && (composer as q_2).B()) composer.O() else N3.b("回复", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            1 -> if (changed and 17 == 16 && (composer as q_2).B()) composer.O() else N3.b("取消", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            2 -> if (changed and 17 == 16 && (composer as q_2).B()) composer.O() else N3.b("举报", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            3 -> if (changed and 17 == 16 && (composer as q_2).B()) composer.O() else N3.b("发送", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            // Kinds 3 and 4 draw the same label, as do 9 and 14, 10 and 15, and 12 and 19; they
            // differ only in which instance a caller holds.
            4 -> if (changed and 17 == 16 && (composer as q_2).B()) composer.O() else N3.b("发送", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            5 -> if (changed and 17 == 16 && (composer as q_2).B()) composer.O() else N3.b("段评 ›", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            6 -> if (changed and 17 == 16 && (composer as q_2).B()) composer.O() else N3.b("章评 ›", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            7 -> if (changed and 17 == 16 && (composer as q_2).B()) composer.O() else N3.b("发表", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            8 -> if (changed and 17 == 16 && (composer as q_2).B()) composer.O() else N3.b("重试", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            9 -> if (changed and 17 == 16 && (composer as q_2).B()) composer.O() else N3.b("听书", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            10 -> if (changed and 17 == 16 && (composer as q_2).B()) composer.O() else N3.b("评", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            11 -> if (changed and 17 == 16 && (composer as q_2).B()) composer.O() else N3.b("完成", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            12 -> if (changed and 17 == 16 && (composer as q_2).B()) composer.O() else N3.b("复制", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            13 -> if (changed and 17 == 16 && (composer as q_2).B()) composer.O() else N3.b("全选", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            14 -> if (changed and 17 == 16 && (composer as q_2).B()) composer.O() else N3.b("听书", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            15 -> if (changed and 17 == 16 && (composer as q_2).B()) composer.O() else N3.b("评", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            // Kinds 16 and 17 also pass t_2.c as the third argument; their mask is 131070 minus 4,
            // which clears bit 2 for that position, and 390 replaces the 6 passed by the other
            // kinds.
            16 -> if (changed and 17 == 16 && (composer as q_2).B()) composer.O() else N3.b("章评", null, t_2.c, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 131066)
            17 -> if (changed and 17 == 16 && (composer as q_2).B()) composer.O() else N3.b("全部段评 ›", null, t_2.c, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 131066)
            18 -> if (changed and 17 == 16 && (composer as q_2).B()) composer.O() else N3.b("好的，休息一下", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            19 -> if (changed and 17 == 16 && (composer as q_2).B()) composer.O() else N3.b("复制", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            // Kinds 20 and 21 read k(V3.a) from the composer on every draw, cast the result to U3
            // and pass its h field as the seventeenth argument. The mask 65534 is 131070 minus
            // 65536, which clears bit 16. Either cast throws ClassCastException if the composer or
            // the value read has another type.
            20 -> if (changed and 17 == 16 && (composer as q_2).B()) composer.O() else N3.b("A-", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((composer as q_2).k(V3.a) as U3).h, composer, 6, 0, 65534)
            21 -> if (changed and 17 == 16 && (composer as q_2).B()) composer.O() else N3.b("A+", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((composer as q_2).k(V3.a) as U3).h, composer, 6, 0, 65534)
            else -> if (changed and 17 == 16 && (composer as q_2).B()) composer.O() else N3.b("加载更多", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
        }
        // Every kind returns the same Unit, whether it skipped or drew.
        return Unit
    }
}
