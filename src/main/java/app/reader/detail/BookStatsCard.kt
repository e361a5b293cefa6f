/*
 * Builds a book-statistics card through the Compose runtime from the constructor's nullable data
 * and callbacks. The card holds, in order, a header block with the monthly vote count, the running
 * totals and a vote button; a rating block with the average, the rater count and five clickable
 * stars; a full-width read button; and an ad box that appears only when adCreative is non-null.
 * Null DTOs or null fields fall back to zero, so the card still renders before data arrives. The
 * star and ad click actions are kept in composer slots and rebuilt only when their inputs change.
 * The outlined star vector is built once and then shared through a static field.
 */
package app.reader.detail

import N.*
import K.E0_2
import K.I0_2
import K.N3
import K.U3
import K.V3
import N.a1_2
import com.telvanix.reader.data.api.AdCreativeDto
import com.telvanix.reader.data.api.BookStatsResponse
import com.telvanix.reader.data.api.RatingResponse
import com.telvanix.reader.data.api.VoteBalance
import common.BoundCallback
import outline.ComposerOutlines
import s.q0_2
import s.t0_2
import theme.AppColors

/**
 * Holds everything the card shows and every callback it fires, and implements D2.f_2 through the
 * three-argument invoke below. bookStats, rating and voteBalance may each be null, and each null
 * value is shown as zero. A null adCreative omits the ad section. votesLeft goes only to the read
 * button's label, while the vote button's label takes voteBalance.remaining, so the two counts are
 * separate inputs.
 */
class BookStatsCard(
    val onReadClick: D2.a_2,
    val adCreative: AdCreativeDto?,
    val onAdClick: D2.c_2,
    val voteBalance: VoteBalance?,
    val onVoteClick: D2.a_2,
    val bookStats: BookStatsResponse?,
    val rating: RatingResponse?,
    val onRateClick: D2.c_2,
    val votesLeft: Int,
) : D2.f_2 {
    /**
     * The three Any? parameters are cast on entry, so an argument of any other type throws at
     * once; a null changed value also fails its cast to Number. Every block opened with Y() is
     * closed later by p(true), and every U(key) group is closed by p(false). The body keeps this
     * pairing so each nested block closes where it opened.
     */
    override fun invoke(animatedVisibilityScope: Any?, composer: Any?, changed: Any?) {
        val scope = animatedVisibilityScope as s.r_2
        val composer1 = composer as N.m_2
        val changed1 = (changed as Number).toInt()

        // Nothing changed since the last composition: skip the whole card
        if ((changed1 and 0x11) == 16 && (composer1 as N.q_2).B()) {
            composer1.O()
        } else {
            val modifier = Z.l_2.a
            val outerFill = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
            val verticalTop = s.k_2.c
            val alignStart = Z.b_2.o
            val outerPolicy = s.v_2.a(verticalTop, alignStart, composer1, 0)
            val composerImpl = composer1 as N.q_2
            val outerHash = composerImpl.P
            val outerLocals = composerImpl.m()
            val outerModifier = Z.a_2.d(composerImpl, outerFill)
            val nodeFactory = y0.j_2.b
            composerImpl.Y()
            if (composerImpl.O_3) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.h0()
            }
            val setMeasurePolicy = y0.j_2.f
            N.d_2.X(setMeasurePolicy, composerImpl, outerPolicy)
            val setLocals = y0.j_2.e
            N.d_2.X(setLocals, composerImpl, outerLocals)
            val setKeyHash = y0.j_2.g
            if (composerImpl.O_3 || composerImpl.K() != outerHash) {
                ComposerOutlines.updateCompositeKeyHash(outerHash, composerImpl, outerHash, setKeyHash)
            }
            val setModifier = y0.j_2.d
            N.d_2.X(setModifier, composerImpl, outerModifier)

            // Stats header row: counters on the left, vote button on the right
            val headerFill = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
            val centerVertically = Z.b_2.n
            val spaceBetween = s.k_2.g
            val headerPolicy = q0_2.b(spaceBetween, centerVertically, composerImpl, 54)
            val headerHash = composerImpl.P
            val headerLocals = composerImpl.m()
            val headerModifier = Z.a_2.d(composerImpl, headerFill)
            composerImpl.Y()
            if (composerImpl.O_3) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.h0()
            }
            N.d_2.X(setMeasurePolicy, composerImpl, headerPolicy)
            N.d_2.X(setLocals, composerImpl, headerLocals)
            if (composerImpl.O_3 || composerImpl.K() != headerHash) {
                ComposerOutlines.updateCompositeKeyHash(headerHash, composerImpl, headerHash, setKeyHash)
            }
            N.d_2.X(setModifier, composerImpl, headerModifier)

            val statsPolicy = s.v_2.a(verticalTop, alignStart, composerImpl, 0)
            val statsHash = composerImpl.P
            val statsLocals = composerImpl.m()
            val statsModifier = Z.a_2.d(composerImpl, modifier)
            composerImpl.Y()
            if (composerImpl.O_3) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.h0()
            }
            N.d_2.X(setMeasurePolicy, composerImpl, statsPolicy)
            N.d_2.X(setLocals, composerImpl, statsLocals)
            if (composerImpl.O_3 || composerImpl.K() != statsHash) {
                ComposerOutlines.updateCompositeKeyHash(statsHash, composerImpl, statsHash, setKeyHash)
            }
            N.d_2.X(setModifier, composerImpl, statsModifier)

            val stats = bookStats
            // With bookStats null, or voteMonth null, the label ends in 0. A voteMonth of 37 gives
            // "本月月票 37".
            val voteMonthText = "本月月票 " + (stats?.voteMonth ?: 0)
            val typographyLocal = V3.a
            N3.b(
                voteMonthText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (composerImpl.k(typographyLocal) as U3).h, composerImpl, 0, 0, 65534,
            )
            // voteCount and viewCount default to 0L independently. For example, voteCount 120 and
            // viewCount 3400 produce "累计 120 · 浏览 3400", and a null bookStats produces "累计 0 · 浏览
            // 0".
            val totalsText = "累计 ${stats?.voteCount ?: 0L} · 浏览 ${stats?.viewCount ?: 0L}"
            val smallStyle = (composerImpl.k(typographyLocal) as U3).l
            val colorSchemeLocal = K.b0_2.a
            N3.b(
                totalsText, null, (composerImpl.k(colorSchemeLocal) as K.Z_2).s, 0L, null, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, smallStyle, composerImpl, 0, 0, 65530,
            )
            composerImpl.p(true)

            val balance = voteBalance
            val remaining = balance?.remaining ?: 0
            // Only a strictly positive balance enables voting: remaining = 3 gives true, while 0,
            // a negative value or a null voteBalance gives false. The result goes into the vote
            // button's third argument, next to onVoteClick.
            val canVote = remaining > 0
            val voteLabel = V.b_2.b(-1018467580, ButtonLabelContent(remaining, 0), composerImpl)
            I0_2.b(onVoteClick, null, canVote, null, null, null, null, null, null, voteLabel, composerImpl, 805306368, 506)
            composerImpl.p(true)

            // spacing = 12f is reused for the gaps around the first separator, the gap before the
            // read button, the ad box's rounded corner and its inner padding, and the gap after
            // the ad separator.
            val spacing = 12f
            s.c_2.b(composerImpl, androidx.compose.foundation.layout.c_2.d(modifier, spacing))
            I0_2.d(null, 0.0f, (composerImpl.k(colorSchemeLocal) as K.Z_2).r.value.toLong(), composerImpl, 0, 3)
            s.c_2.b(composerImpl, androidx.compose.foundation.layout.c_2.d(modifier, spacing))

            // Rating row: average and count on the left, clickable stars on the right
            val ratingRowFill = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
            val ratingRowPolicy = q0_2.b(spaceBetween, centerVertically, composerImpl, 54)
            val ratingRowHash = composerImpl.P
            val ratingRowLocals = composerImpl.m()
            val ratingRowModifier = Z.a_2.d(composerImpl, ratingRowFill)
            composerImpl.Y()
            if (composerImpl.O_3) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.h0()
            }
            N.d_2.X(setMeasurePolicy, composerImpl, ratingRowPolicy)
            N.d_2.X(setLocals, composerImpl, ratingRowLocals)
            if (composerImpl.O_3 || composerImpl.K() != ratingRowHash) {
                ComposerOutlines.updateCompositeKeyHash(ratingRowHash, composerImpl, ratingRowHash, setKeyHash)
            }
            N.d_2.X(setModifier, composerImpl, ratingRowModifier)

            val ratingColumnPolicy = s.v_2.a(verticalTop, alignStart, composerImpl, 0)
            val ratingColumnHash = composerImpl.P
            val ratingColumnLocals = composerImpl.m()
            val ratingColumnModifier = Z.a_2.d(composerImpl, modifier)
            composerImpl.Y()
            if (composerImpl.O_3) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.h0()
            }
            N.d_2.X(setMeasurePolicy, composerImpl, ratingColumnPolicy)
            N.d_2.X(setLocals, composerImpl, ratingColumnLocals)
            if (composerImpl.O_3 || composerImpl.K() != ratingColumnHash) {
                ComposerOutlines.updateCompositeKeyHash(ratingColumnHash, composerImpl, ratingColumnHash, setKeyHash)
            }
            N.d_2.X(setModifier, composerImpl, ratingColumnModifier)

            val ratingData = rating
            // String.format without a Locale uses the device's default format locale, so the
            // decimal separator can differ between locales. An avg of 4.26 gives "评分 4.3", and a
            // null rating or avg gives "评分 0.0".
            N3.b(
                "评分 " + String.format("%.1f", ratingData?.avg ?: 0.0), null, 0L, 0L,
                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (composerImpl.k(typographyLocal) as U3).h, composerImpl, 0, 0, 65534,
            )
            // The count defaults to 0 when rating or count is null, so an unrated book reads "0
            // 人评分".
            val countText = "${ratingData?.count ?: 0} 人评分"
            val countStyle = (composerImpl.k(typographyLocal) as U3).l
            N3.b(
                countText, null, (composerImpl.k(colorSchemeLocal) as K.Z_2).s, 0L, null, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, countStyle, composerImpl, 0, 0, 65530,
            )
            composerImpl.p(true)

            // Unlike the other blocks, the star row passes s.k_2.g(2) and the flag value 6. Its
            // modifier is the plain modifier, not a full-width one.
            val starsPolicy = q0_2.b(s.k_2.g(2), Z.b_2.m, composerImpl, 6)
            val starsHash = composerImpl.P
            val starsLocals = composerImpl.m()
            val starsModifier = Z.a_2.d(composerImpl, modifier)
            composerImpl.Y()
            if (composerImpl.O_3) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.h0()
            }
            N.d_2.X(setMeasurePolicy, composerImpl, starsPolicy)
            N.d_2.X(setLocals, composerImpl, starsLocals)
            if (composerImpl.O_3 || composerImpl.K() != starsHash) {
                ComposerOutlines.updateCompositeKeyHash(starsHash, composerImpl, starsHash, setKeyHash)
            }
            N.d_2.X(setModifier, composerImpl, starsModifier)

            // myScore sets how many stars use the filled icon and accent tint. A score of 3 fills
            // stars 1 to 3 and outlines stars 4 and 5. A score of 0 or a null value outlines all
            // five, and any score of 5 or more fills all five.
            val my = ratingData?.myScore ?: 0
            composerImpl.U(2011141136)
            val emptyValue = N.l_2.a
            for (i in 1..5) {
                val icon: m0.f_2
                if (i <= my) {
                    icon = q0.c_2.G()
                } else {
                    // Outlined star vector, built once and cached
                    var starBorder = l3.l_2.i
                    // The vector is created only while the static l3.l_2.i is null. After the
                    // first build, every star and every later composition reuses the stored
                    // instance.
                    if (starBorder == null) {
                        // The builder uses 24 by 24 for both the size and the viewport, so the
                        // path coordinates below lie in a 0 to 24 space.
                        val builder = m0.e_2("Filled.StarBorder", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val defaultFillType = app.path.nodes.G.a
                        val fill = g0.V_2(g0.t_2.b)
                        val path = a1_2(2)
                        path.h(22.0f, 9.24f)
                        path.g(-7.19f, -0.62f)
                        path.f(12.0f, 2.0f)
                        path.f(9.19f, 8.63f)
                        path.f(2.0f, 9.24f)
                        path.g(5.46f, 4.73f)
                        path.f(5.82f, 21.0f)
                        path.f(12.0f, 17.27f)
                        path.f(18.18f, 21.0f)
                        path.g(-1.63f, -7.03f)
                        path.f(22.0f, 9.24f)
                        path.a()
                        path.h(12.0f, 15.4f)
                        path.g(-3.76f, 2.27f)
                        path.g(1.0f, -4.28f)
                        path.g(-3.32f, -2.88f)
                        path.g(4.38f, -0.38f)
                        path.f(12.0f, 6.1f)
                        path.g(1.71f, 4.04f)
                        path.g(4.38f, 0.38f)
                        path.g(-3.32f, 2.88f)
                        path.g(1.0f, 4.28f)
                        path.f(12.0f, 15.4f)
                        path.a()
                        m0.e_2.a(builder, path.d, fill)
                        starBorder = builder.b()
                        l3.l_2.i = starBorder
                    }
                    icon = starBorder
                }

                // The tint uses the same i <= my test as the icon choice, so a filled star is
                // always accent-coloured and an outlined star is always textSecondary.
                val tint = if (i <= my) AppColors.accent else AppColors.textSecondary

                val starSize = androidx.compose.foundation.layout.c_2.j(modifier, 26f)
                composerImpl.U(2011154913)
                val onClick = onRateClick
                // f(onClick) and d(i) are both evaluated, joined with a non-short-circuit or, so
                // neither check is skipped. If either reports a change, or the slot still holds
                // emptyValue, a new action is stored. Otherwise the action created earlier is
                // reused.
                val starChanged = composerImpl.f(onClick) or composerImpl.d(i)
                var starAction = composerImpl.K()
                if (starChanged || starAction === emptyValue) {
                    // StarClickAction binds the star's own index i, from 1 to 5, together with
                    // onRateClick, so each star carries its own action.
                    starAction = StarClickAction(i, 0, onClick)
                    composerImpl.e0(starAction)
                }
                val starClick = starAction as D2.a_2
                composerImpl.p(false)
                // Each star is a 26f-sized icon with its cached click action attached through the
                // modifier, so tapping star i triggers the action bound to that i.
                E0_2.a(
                    icon, null, androidx.compose.foundation.a_2.f(starSize, false, null, starClick, 7), tint,
                    composerImpl, 48, 0,
                )
            }
            composerImpl.p(false)
            composerImpl.p(true)
            composerImpl.p(true)

            s.c_2.b(composerImpl, androidx.compose.foundation.layout.c_2.d(modifier, spacing))
            val readButtonFill = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
            // votesLeft is used only here. The vote button above relies on voteBalance.remaining
            // instead.
            val readLabel = V.b_2.b(-1288685150, ButtonLabelContent(votesLeft, 1), composerImpl)
            I0_2.g(onReadClick, readButtonFill, false, null, null, null, null, null, null, readLabel, composerImpl, 805306416)

            composerImpl.U(-2015049267)
            val creative = adCreative
            if (creative != null) {
                // The ad section opens with a 14f gap, slightly wider than the 12f gap used
                // elsewhere, before its separator.
                s.c_2.b(composerImpl, androidx.compose.foundation.layout.c_2.d(modifier, 14f))
                I0_2.d(null, 0.0f, (composerImpl.k(K.b0_2.a) as K.Z_2).r.value.toLong(), composerImpl, 0, 3)
                s.c_2.b(composerImpl, androidx.compose.foundation.layout.c_2.d(modifier, spacing))

                val adBackground = androidx.compose.foundation.a_2.b(
                    app.ui.helpers.D_2.s(androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), z.e_2.a(spacing)),
                    AppColors.cardBackground, g0.N_2.a,
                )
                composerImpl.U(-2015036057)
                val onAd = onAdClick
                // Both onAdClick and the creative are checked, so a new creative instance produces
                // a new BoundCallback, while an unchanged pair reuses the stored one.
                val adChanged = composerImpl.f(onAd) or composerImpl.f(creative)
                var adAction = composerImpl.K()
                if (adChanged || adAction === emptyValue) {
                    // BoundCallback receives the ad callback, the selector 15 and the creative
                    // that was current when the action was created.
                    adAction = BoundCallback(onAd, 15, creative)
                    composerImpl.e0(adAction)
                }
                val adClick = adAction as D2.a_2
                composerImpl.p(false)
                // The click handler is applied to adBackground first, and the padding is wrapped
                // around it afterwards, using spacing for the padding value.
                val adBoxModifier = androidx.compose.foundation.layout.a_2.k(
                    androidx.compose.foundation.a_2.f(adBackground, false, null, adClick, 7), spacing,
                )

                val adBoxPolicy = s.p_2.e(Z.b_2.d, false)
                val adBoxHash = composerImpl.P
                val adBoxLocals = composerImpl.m()
                val adBoxMaterialized = Z.a_2.d(composerImpl, adBoxModifier)
                val adNodeFactory = y0.j_2.b
                composerImpl.Y()
                if (composerImpl.O_3) {
                    composerImpl.l(adNodeFactory)
                } else {
                    composerImpl.h0()
                }
                val adSetMeasurePolicy = y0.j_2.f
                N.d_2.X(adSetMeasurePolicy, composerImpl, adBoxPolicy)
                val adSetLocals = y0.j_2.e
                N.d_2.X(adSetLocals, composerImpl, adBoxLocals)
                val adSetKeyHash = y0.j_2.g
                if (composerImpl.O_3 || composerImpl.K() != adBoxHash) {
                    ComposerOutlines.updateCompositeKeyHash(adBoxHash, composerImpl, adBoxHash, adSetKeyHash)
                }
                val adSetModifier = y0.j_2.d
                N.d_2.X(adSetModifier, composerImpl, adBoxMaterialized)

                // The row inside the ad box uses s.k_2.a instead of spaceBetween and the flag
                // value 48.
                val adRowPolicy = q0_2.b(s.k_2.a, centerVertically, composerImpl, 48)
                val adRowHash = composerImpl.P
                val adRowLocals = composerImpl.m()
                val adRowModifier = Z.a_2.d(composerImpl, modifier)
                composerImpl.Y()
                if (composerImpl.O_3) {
                    composerImpl.l(adNodeFactory)
                } else {
                    composerImpl.h0()
                }
                N.d_2.X(adSetMeasurePolicy, composerImpl, adRowPolicy)
                N.d_2.X(adSetLocals, composerImpl, adRowLocals)
                if (composerImpl.O_3 || composerImpl.K() != adRowHash) {
                    ComposerOutlines.updateCompositeKeyHash(adRowHash, composerImpl, adRowHash, adSetKeyHash)
                }
                N.d_2.X(adSetModifier, composerImpl, adRowModifier)

                // The text column takes the weighted modifier returned by t0_2.a.a with the flag
                // true, unlike the other blocks, which use the plain modifier.
                val adTextWeight = t0_2.a.a(modifier, true)
                val adColumnPolicy = s.v_2.a(s.k_2.c, alignStart, composerImpl, 0)
                val adColumnHash = composerImpl.P
                val adColumnLocals = composerImpl.m()
                val adColumnModifier = Z.a_2.d(composerImpl, adTextWeight)
                composerImpl.Y()
                if (composerImpl.O_3) {
                    composerImpl.l(adNodeFactory)
                } else {
                    composerImpl.h0()
                }
                N.d_2.X(adSetMeasurePolicy, composerImpl, adColumnPolicy)
                N.d_2.X(adSetLocals, composerImpl, adColumnLocals)
                if (composerImpl.O_3 || composerImpl.K() != adColumnHash) {
                    ComposerOutlines.updateCompositeKeyHash(adColumnHash, composerImpl, adColumnHash, adSetKeyHash)
                }
                N.d_2.X(adSetModifier, composerImpl, adColumnModifier)

                val title = creative.title
                // When the creative has no title, the fixed text "推荐阅读" is shown instead.
                val titleText = title ?: "推荐阅读"
                val adTypographyLocal = V3.a
                val titleStyle = (composerImpl.k(adTypographyLocal) as U3).k
                val titleWeight = M0.k_2.g
                N3.b(
                    titleText, null, AppColors.textPrimary, 0L, null, titleWeight, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, titleStyle, composerImpl, 196992, 0, 65498,
                )
                val subtitleStyle = (composerImpl.k(adTypographyLocal) as U3).o
                N3.b(
                    "广告 · 交叉推书", null, AppColors.textSecondary, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, subtitleStyle, composerImpl, 390, 0, 65530,
                )
                // These three p(true) calls close, in order, the ad column, the ad row and the ad
                // box.
                composerImpl.p(true)
                composerImpl.p(true)
                composerImpl.p(true)
            }
            composerImpl.p(false)
            composerImpl.p(true)
        }
    }
}
