/*
 * Builds the book detail header as a three-argument composable lambda whose layout depends on
 * branch. With branch 0 it emits a Column holding a cover-and-info Row, a status label Row, a word
 * and chapter count Row, and an action Column. The action Column has a read button, then either a
 * download progress block or a download button chosen by DetailUiState.isDownloading, then a Row
 * of two buttons. Any other branch wraps a fresh branch-0 instance, built from the same
 * constructor values, in LiquidGlass.LiquidGlassCard. Click callbacks come from impl.K() and are
 * replaced through impl.e0 only when their change checks are true or the N.l_2.a sentinel comes
 * back.
 */
package app.reader.detail

import N.*

import A.l0_2
import K.I0_2
import K.N3
import K.i2_2
import N.p0_2
import actions.ChapterCallbackAction
import app.ui.images.SingletonAsyncImageKt
import content.ContentLambda
import model.BookInfo
import model.Chapter
import s.q0_2
import s.r0_2
import s.t0_2
import screens.LiquidGlass
import theme.Dimens
import toggles.StateAction
import util.Formats
import widgets.Labels

/**
 * 书籍详情头部的组合内容。
 * branch 0：卡片内部（封面、书名、作者、标签与操作按钮）；
 * 其他：列表项，用 LiquidGlassCard 包裹 branch 0 的内容。
 */
class BookDetailLambda(
    val chapters: List<Chapter>,
    val book: BookInfo,
    val updating: N.e0_2,
    val onChapterClick: (Any?) -> Unit,
    val viewModel: BookDetailViewModel,
    val downloadState: N.e0_2,
    val listState: R2.e_2,
    val bookmarks: T1.m_2,
    val title: String,
    val columns: Int,
    val readingState: N.e0_2,
    val ratingState: N.e0_2,
    val branch: Int,
) : (Any?, Any?, Any?) -> Unit {

    /**
     * Both branches read the composer from p2 and the change flags from p3 and never use p1; if p2
     * is not an N.m_2 or p3 is not a non-null Number, the casts throw.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (branch) {
            0 -> {
                val composer = p2 as N.m_2
                val changedFlags = (p3 as Number).toInt()
                // Masking with 0x11 keeps bits 0 and 4. Nothing is emitted and composer.O() runs
                // only when the masked value is 16 and impl.B() is also true. For example, flags
                // 0x10 mask to 16 and may skip, while flags 0x11 mask to 17 and always build the
                // layout.
                if ((changedFlags and 0x11) == 16 && (composer as N.q_2).B()) {
                    composer.O()
                } else {
                    // modifier, verticalTop and alignStart are read once here and reused by
                    // several nested blocks below.
                    val modifier = Z.l_2.a
                    val verticalTop = s.k_2.c
                    val alignStart = Z.b_2.o
                    // 外层 Column
                    val outerColumnPolicy = s.v_2.a(verticalTop, alignStart, composer, 0)
                    // impl is the same object as composer after a cast to N.q_2, and the code
                    // below passes either one.
                    val impl = composer as N.q_2
                    // outerHash is captured before impl.Y() and compared with impl.K() after the
                    // setters run. Every nested block below repeats this capture-then-compare
                    // order with its own hash variable.
                    val outerHash = impl.P
                    val outerLocals: p0_2 = impl.m()
                    val outerModifier = Z.a_2.d(composer, modifier)
                    val nodeFactory = y0.j_2.b
                    impl.Y()
                    // impl.O_3 selects impl.l(nodeFactory) or impl.h0(). The same flag also forces
                    // the hash branch below, whatever impl.K() returns.
                    if (impl.O_3) {
                        impl.l(nodeFactory)
                    } else {
                        impl.h0()
                    }
                    // These setter values are read once and shared by every nested block. Each
                    // block applies them in the same order: setMeasurePolicy, setLocals, the
                    // conditional setHash, then setModifier.
                    val setMeasurePolicy = y0.j_2.f
                    N.d_2.X(setMeasurePolicy, composer, outerColumnPolicy)
                    val setLocals = y0.j_2.e
                    N.d_2.X(setLocals, composer, outerLocals)
                    val setHash = y0.j_2.g
                    if (impl.O_3 || impl.K() != outerHash) {
                        l.a_2.j(outerHash, impl, outerHash, setHash)
                    }
                    val setModifier = y0.j_2.d
                    N.d_2.X(setModifier, composer, outerModifier)

                    // 封面与信息所在的 Row
                    val horizontalStart = s.k_2.a
                    val alignTop = Z.b_2.m
                    // The header Row repeats the block sequence with a q0_2.b policy built from
                    // horizontalStart and alignTop. It holds the cover image, a spacer and the
                    // info Column.
                    val headerRowPolicy: r0_2 = q0_2.b(horizontalStart, alignTop, composer, 0)
                    val headerHash = impl.P
                    val headerLocals: p0_2 = impl.m()
                    val headerModifier = Z.a_2.d(composer, modifier)
                    impl.Y()
                    if (impl.O_3) {
                        impl.l(nodeFactory)
                    } else {
                        impl.h0()
                    }
                    N.d_2.X(setMeasurePolicy, composer, headerRowPolicy)
                    N.d_2.X(setLocals, composer, headerLocals)
                    if (impl.O_3 || impl.K() != headerHash) {
                        l.a_2.j(headerHash, impl, headerHash, setHash)
                    }
                    N.d_2.X(setModifier, composer, headerModifier)
                    // The cover model comes from Formats.coverModel(book.coverUrl). book.name,
                    // which may be null, is passed next to it as the image's second argument.
                    val coverModel: Comparable<*> = Formats.coverModel(book.coverUrl)
                    val coverSize = androidx.compose.foundation.layout.c_2.d(
                        androidx.compose.foundation.layout.c_2.m(modifier, 120f), 180f
                    )
                    // gap (16f) feeds both the cover modifier and the spacer after the image, so
                    // changing it moves both at once.
                    val gap = 16f
                    val coverModifier = androidx.compose.foundation.a_2.b(
                        app.ui.helpers.D_2.s(coverSize, z.e_2.a(gap)), I0_2.j(composer).r, g0.N_2.a
                    )
                    val contentScale: w0.N_2 = w0.i_2.a
                    SingletonAsyncImageKt.AsyncImage_gl8XCv8(
                        coverModel, book.name, coverModifier, null, null, null, contentScale, 0.0f,
                        null, 0, false, null, composer, 1572864, 0, 4024
                    )
                    s.c_2.b(composer, androidx.compose.foundation.layout.c_2.m(modifier, gap))

                    // 书名、作者与标签所在的 Column
                    val infoColumnPolicy = s.v_2.a(verticalTop, alignStart, composer, 0)
                    val infoHash = impl.P
                    val infoLocals: p0_2 = impl.m()
                    val infoModifier = Z.a_2.d(composer, modifier)
                    impl.Y()
                    if (impl.O_3) {
                        impl.l(nodeFactory)
                    } else {
                        impl.h0()
                    }
                    N.d_2.X(setMeasurePolicy, composer, infoColumnPolicy)
                    N.d_2.X(setLocals, composer, infoLocals)
                    if (impl.O_3 || impl.K() != infoHash) {
                        l.a_2.j(infoHash, impl, infoHash, setHash)
                    }
                    N.d_2.X(setModifier, composer, infoModifier)
                    val bookName = book.name
                    // A null book.name, like a null book.author below, is rendered as empty text
                    // rather than being left out.
                    val nameText = bookName ?: ""
                    N3.b(
                        nameText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        I0_2.l(composer).g, composer, 0, 0, 65534
                    )
                    // tagSpacing (6f) is used for the spacer under the name and as the s.k_2.g
                    // argument of both the status Row and the count Row.
                    val tagSpacing = 6f
                    s.c_2.b(composer, androidx.compose.foundation.layout.c_2.d(modifier, tagSpacing))
                    val author = book.author
                    val authorText = author ?: ""
                    val authorStyle: H0.N_2 = I0_2.l(composer).k
                    N3.b(
                        authorText, null, I0_2.j(composer).s, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, authorStyle, composer, 0, 0, 65530
                    )
                    // sectionSpacing (10f) is used for the spacer under the author and as the
                    // s.k_2.g argument of the action Column.
                    val sectionSpacing = 10f
                    s.c_2.b(composer, androidx.compose.foundation.layout.c_2.d(modifier, sectionSpacing))

                    // 状态标签 Row
                    val statusRowPolicy: r0_2 = q0_2.b(s.k_2.g(tagSpacing), alignTop, composer, 6)
                    val statusHash = impl.P
                    val statusLocals: p0_2 = impl.m()
                    val statusModifier = Z.a_2.d(composer, modifier)
                    impl.Y()
                    if (impl.O_3) {
                        impl.l(nodeFactory)
                    } else {
                        impl.h0()
                    }
                    N.d_2.X(setMeasurePolicy, composer, statusRowPolicy)
                    N.d_2.X(setLocals, composer, statusLocals)
                    if (impl.O_3 || impl.K() != statusHash) {
                        l.a_2.j(statusHash, impl, statusHash, setHash)
                    }
                    N.d_2.X(setModifier, composer, statusModifier)
                    val status = book.status
                    // Four known status codes map to Chinese labels. Any other non-null value is
                    // shown unchanged, and null becomes an empty string. For example, "HIATUS"
                    // yields 暂停中, while "PAUSED" stays PAUSED.
                    val display = when (status) {
                        "DROPPED" -> "已切书"
                        "ONGOING" -> "连载中"
                        "COMPLETED" -> "已完结"
                        "HIATUS" -> "暂停中"
                        else -> status ?: ""
                    }
                    // Each conditional label sits between its own impl.U key and an impl.p(false)
                    // call. This keeps the calls paired whether or not the label is emitted. The
                    // status label appears only when J2.l_2.b0(display) returns false.
                    impl.U(-391102095)
                    if (!J2.l_2.b0(display)) {
                        Labels.ButtonLabel(display, null, 0L, 0L, composer, 0, 14)
                    }
                    impl.p(false)
                    impl.U(-391095917)
                    // updating.value is cast to Boolean, so a null or non-Boolean value throws
                    // here.
                    if (updating.value as Boolean) {
                        Labels.ButtonLabel(
                            "有更新", null, I0_2.j(composer).y, I0_2.j(composer).z, composer, 6, 2
                        )
                    }
                    impl.p(false)
                    impl.p(true)
                    s.c_2.b(composer, androidx.compose.foundation.layout.c_2.d(modifier, 8f))

                    // 字数与章节数 Row
                    val countRowPolicy: r0_2 = q0_2.b(s.k_2.g(tagSpacing), alignTop, composer, 6)
                    val countHash = impl.P
                    val countLocals: p0_2 = impl.m()
                    val countModifier = Z.a_2.d(composer, modifier)
                    impl.Y()
                    if (impl.O_3) {
                        impl.l(nodeFactory)
                    } else {
                        impl.h0()
                    }
                    N.d_2.X(setMeasurePolicy, composer, countRowPolicy)
                    N.d_2.X(setLocals, composer, countLocals)
                    if (impl.O_3 || impl.K() != countHash) {
                        l.a_2.j(countHash, impl, countHash, setHash)
                    }
                    N.d_2.X(setModifier, composer, countModifier)
                    // The word count goes through Formats.formatCount. The chapter label prefers
                    // book.chapterCount and falls back to chapters.size. For example, a null
                    // chapterCount with 3 loaded chapters shows 3章.
                    Labels.ButtonLabel(
                        Formats.formatCount(book.wordCount), null, I0_2.j(composer).r, I0_2.j(composer).s,
                        composer, 0, 2
                    )
                    val chapterCount = book.chapterCount
                    Labels.ButtonLabel(
                        "${chapterCount ?: chapters.size}章", null, I0_2.j(composer).r, I0_2.j(composer).s,
                        composer, 0, 2
                    )
                    l0_2.q(impl, true, true, true)
                    s.c_2.b(composer, androidx.compose.foundation.layout.c_2.d(modifier, 14f))

                    // 操作按钮 Column
                    val firstChapter = s2.l_2.P0(chapters) as Chapter?
                    val actionColumnPolicy = s.v_2.a(s.k_2.g(sectionSpacing), alignStart, composer, 6)
                    val actionHash = impl.P
                    val actionLocals: p0_2 = impl.m()
                    val actionModifier = Z.a_2.d(composer, modifier)
                    impl.Y()
                    if (impl.O_3) {
                        impl.l(nodeFactory)
                    } else {
                        impl.h0()
                    }
                    N.d_2.X(setMeasurePolicy, composer, actionColumnPolicy)
                    N.d_2.X(setLocals, composer, actionLocals)
                    if (impl.O_3 || impl.K() != actionHash) {
                        l.a_2.j(actionHash, impl, actionHash, setHash)
                    }
                    N.d_2.X(setModifier, composer, actionModifier)
                    val hasChapter = firstChapter != null
                    val readButtonModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    impl.U(638505482)
                    // onRead is rebuilt when either impl.f check reports a change or impl.K()
                    // returns the N.l_2.a sentinel. Otherwise the value from impl.K() is reused as
                    // the callback. Kotlin's or evaluates both checks, so neither is skipped.
                    val readChanged = impl.f(onChapterClick) or impl.f(firstChapter)
                    var readCallback = impl.K()
                    val empty = N.l_2.a
                    if (readChanged || readCallback === empty) {
                        readCallback = ChapterCallbackAction(onChapterClick, 13, firstChapter)
                        impl.e0(readCallback)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onRead = readCallback as () -> Unit
                    impl.p(false)
                    I0_2.b(
                        onRead, readButtonModifier, hasChapter, null, null, null, null, null, null,
                        BookDetailSingletons.readButtonContent, composer, 805306416, 504
                    )
                    // downloadState.value must be a DetailUiState. isDownloading picks the
                    // progress block or the download button. Each choice opens its own impl.U key
                    // and ends with impl.p(false).
                    if ((downloadState.value as DetailUiState).isDownloading) {
                        impl.U(-1680686129)
                        // 离线下载进度
                        val progressPolicy = s.v_2.a(s.k_2.g(4f), alignStart, composer, 6)
                        val progressHash = impl.P
                        val progressLocals: p0_2 = impl.m()
                        val progressModifier = Z.a_2.d(composer, modifier)
                        impl.Y()
                        if (impl.O_3) {
                            impl.l(nodeFactory)
                        } else {
                            impl.h0()
                        }
                        N.d_2.X(setMeasurePolicy, composer, progressPolicy)
                        N.d_2.X(setLocals, composer, progressLocals)
                        if (impl.O_3 || impl.K() != progressHash) {
                            l.a_2.j(progressHash, impl, progressHash, setHash)
                        }
                        N.d_2.X(setModifier, composer, progressModifier)
                        impl.U(-1529785229)
                        // The progress lambda is a StateAction with code 9 over downloadState,
                        // keyed only on downloadState. It is cast unchecked to () -> Float, so a
                        // wrong return type fails only where the result is used as a Float.
                        val stateChanged = impl.f(downloadState)
                        var progressCallback = impl.K()
                        if (stateChanged || progressCallback === empty) {
                            progressCallback = StateAction(9, downloadState)
                            impl.e0(progressCallback)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val progress = progressCallback as () -> Float
                        impl.p(false)
                        i2_2.b(
                            progress, androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), 0L, 0L, 0, 0.0f,
                            null, composer, 48
                        )
                        // progressText combines downloadDone and downloadTotal with the prefix
                        // "离线下载中 " and "/" as a separator. downloadState.value is cast again for
                        // each field.
                        val progressText = l0_2.e(
                            (downloadState.value as DetailUiState).downloadDone,
                            (downloadState.value as DetailUiState).downloadTotal,
                            "离线下载中 ", "/"
                        )
                        val progressStyle: H0.N_2 = I0_2.l(composer).o
                        N3.b(
                            progressText, null, I0_2.j(composer).s, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, progressStyle, composer, 0, 0, 65530
                        )
                        impl.p(true)
                        impl.p(false)
                    } else {
                        impl.U(-1679581010)
                        impl.U(638559818)
                        // The download callback is keyed only on viewModel through impl.h and
                        // wraps ViewModelAction code 0. BookStatsLambda uses code 1 of the same
                        // class.
                        val viewModelChanged = impl.h(viewModel)
                        var downloadCallback = impl.K()
                        if (viewModelChanged || downloadCallback === empty) {
                            downloadCallback = ViewModelAction(viewModel, 0)
                            impl.e0(downloadCallback)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val onDownload = downloadCallback as () -> Unit
                        impl.p(false)
                        I0_2.g(
                            onDownload, androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), false, null, null,
                            null, null, null, null, BookDetailSingletons.downloadButtonContent, composer, 805306416
                        )
                        impl.p(false)
                    }

                    // 底部并排的两个按钮
                    val buttonsModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    val buttonsPolicy: r0_2 = q0_2.b(s.k_2.g(12f), alignTop, composer, 6)
                    val buttonsHash = impl.P
                    val buttonsLocals: p0_2 = impl.m()
                    val buttonsMaterialized = Z.a_2.d(composer, buttonsModifier)
                    impl.Y()
                    if (impl.O_3) {
                        impl.l(nodeFactory)
                    } else {
                        impl.h0()
                    }
                    N.d_2.X(setMeasurePolicy, composer, buttonsPolicy)
                    N.d_2.X(setLocals, composer, buttonsLocals)
                    if (impl.O_3 || impl.K() != buttonsHash) {
                        l.a_2.j(buttonsHash, impl, buttonsHash, setHash)
                    }
                    N.d_2.X(setModifier, composer, buttonsMaterialized)
                    val rowScope = t0_2.a
                    impl.U(-1529729478)
                    // The start callback is keyed on listState, bookmarks, title, book,
                    // firstChapter and columns. The checks are chained with the non-short-circuit
                    // or, so all of them run even after one reports a change. readingState is
                    // passed to StartReadingAction and to the button's ContentLambda (code 5).
                    val scopeChanged = impl.h(listState)
                    val bookmarksChanged = scopeChanged or impl.h(bookmarks)
                    val readArgsChanged = bookmarksChanged or impl.f(title) or impl.h(book) or impl.f(firstChapter)
                    val columnsChanged = readArgsChanged or impl.d(columns)
                    var startCallback = impl.K()
                    if (columnsChanged || startCallback === empty) {
                        startCallback = StartReadingAction(
                            listState, bookmarks, title, book, firstChapter, columns, readingState
                        )
                        impl.e0(startCallback)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onStart = startCallback as () -> Unit
                    impl.p(false)
                    I0_2.g(
                        onStart, rowScope.a(modifier, true), false, null, null, null, null, null, null,
                        V.b_2.b(839345431, ContentLambda(5, readingState), composer), composer, 805306368
                    )
                    // The rating callback has no change checks. A StateAction with code 10 over
                    // ratingState is built only when impl.K() returns the sentinel; otherwise
                    // whatever impl.K() returns is reused.
                    impl.U(-1529661436)
                    var ratingCallback = impl.K()
                    if (ratingCallback === empty) {
                        ratingCallback = StateAction(10, ratingState)
                        impl.e0(ratingCallback)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onRating = ratingCallback as () -> Unit
                    impl.p(false)
                    I0_2.g(
                        onRating, rowScope.a(modifier, true), false, null, null, null, null, null, null,
                        BookDetailSingletons.extraButtonContent, composer, 805306374
                    )
                    l0_2.q(impl, true, true, true)
                }
            }
            else -> {
                // Any branch value other than 0, including negatives, lands here and applies the
                // same flag check before building the card.
                val composer = p2 as N.m_2
                val changedFlags = (p3 as Number).toInt()
                if ((changedFlags and 0x11) == 16 && (composer as N.q_2).B()) {
                    composer.O()
                } else {
                    val cardModifier = androidx.compose.foundation.layout.a_2.l(
                        androidx.compose.foundation.layout.c_2.c(Z.l_2.a, 1.0f), 16f, 8f
                    )
                    val cardRadius = Dimens.cardRadius
                    // The card content is a new BookDetailLambda that receives every constructor
                    // value unchanged, with branch 0. The card therefore always renders the
                    // branch-0 layout, so changes to the header itself belong in branch 0.
                    LiquidGlass.LiquidGlassCard(
                        cardModifier, cardRadius, 0.0f, false, null,
                        V.b_2.b(
                            1242063573,
                            BookDetailLambda(
                                chapters, book, updating, onChapterClick, viewModel, downloadState, listState,
                                bookmarks, title, columns, readingState, ratingState, 0
                            ),
                            composer
                        ),
                        composer,
                        196662
                    )
                }
            }
        }
    }
}
