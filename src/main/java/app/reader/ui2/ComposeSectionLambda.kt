/*
 * Builds three Compose UI pieces behind one three-argument function object, with the branch chosen
 * by the kind the constructor fixes. Kind 0 is a booklist screen body: a filter-chip row over a
 * spinner, a hint or a lazy list. Kind 1 is a post's like-and-comment row. Kind 2 wires state and
 * callbacks into the reader's sheet content. Branches emit layout nodes directly on the Composer
 * in a fixed order: start a reusable node, create or reuse it, set the measure policy, locals, key
 * hash and modifier, emit children, then `endNode`. Callbacks are cached in remembered slots and
 * rebuilt only when the instances they capture change, or when the slot is still empty.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.reader.ui2

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import s.c_2.Spacer
import s.v_2.a as columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import s.p_2.e as maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import s.q0_2.b as rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import Z0.a_2.n as LazyColumn
import K.i2_2.a as CircularProgressIndicator
import K.FilterChips.FilterChip
import K.E0_2.Icon
import K.V3.a as LocalTypography
import K.N3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import y0.j_2 as ComposeUiNode
import androidx.compose.ui.unit.dp
import com.telvanix.reader.data.api.PostDetail
import common.StateSetter
import filledicons.FilledIcons
import kotlinx.coroutines.CoroutineScope
import outlinedicons.OutlinedIcons
import plaza.PostViewModel
import plaza.StateAction
import reader.PlazaViewModel
import reader.ReaderCallback
import reader.ReaderSheets
import theme.AppColors

/**
 * `state` is the main MutableState. The other four fields hold different objects per kind. Kind 1,
 * for example, keeps a `CoroutineScope` in `listState` and a `PostDetail` in `dialogState`, so the
 * branches cast each field to what their constructor stored.
 */
class ComposeSectionLambda private constructor(
    val kind: Int,
    val state: MutableState<*>,
    val listState: Any?,
    val dialogState: Any?,
    val callback: Any?,
    val context: Any?,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Builds kind 0. The view model is stored in `context` and backs the filter chips. `callback`
     * is passed on to the list content.
     */
    constructor(
        state: MutableState<*>,
        callback: (Any?) -> Any?,
        viewModel: ThemeValueFamily,
        listState: MutableState<*>,
        dialogState: MutableState<*>,
    ) : this(0, state, listState, dialogState, callback, viewModel)

    /**
     * Builds kind 1. All four captured instances feed the cached like action.
     */
    constructor(
        scope: CoroutineScope,
        detail: PostDetail,
        postViewModel: PostViewModel,
        context: Context,
        state: MutableState<*>,
    ) : this(1, state, scope, detail, postViewModel, context)

    /**
     * Builds kind 2. `targetState` is stored in `context` and shared by the item and dismiss
     * callbacks.
     */
    constructor(
        viewModel: PlazaViewModel,
        state: MutableState<*>,
        listState: MutableState<*>,
        dialogState: MutableState<*>,
        targetState: MutableState<*>,
    ) : this(2, state, listState, dialogState, viewModel, targetState)

    /**
     * In every branch `arg2` is the Composer and `arg3` carries the change flags. Only kind 0
     * reads `arg1`, as the padding.
     */
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        val baseModifier: Modifier = Modifier
        // `rememberedValue` returns this sentinel for a slot that was never filled, which is how
        // each cache below detects its first composition.
        val empty = Composer.Empty
        when (kind) {
            0 -> {
                val padding = arg1 as PaddingValues
                val `$composer` = arg2 as Composer
                var `$dirty` = (arg3 as Number).toInt()
                // When no padding bits were passed in, the composer's check fills them: 4 if the
                // padding changed, 2 if not. For example, flags of 16 with unchanged padding
                // become 18. That matches the 0x13 test below and lets a skipping composer jump to
                // the group end.
                if ((`$dirty` and 6) == 0) {
                    `$dirty` = `$dirty` or if (`$composer`.changed(padding)) 4 else 2
                }
                if ((`$dirty` and 0x13) == 18) {
                    if (`$composer`.skipping) {
                        `$composer`.skipToGroupEnd()
                        return Unit
                    }
                }
                // This full-size modifier is reused later by the spinner box and the hint box.
                val fillMaxSize = Modifier.fillMaxSize()
                val columnModifier = fillMaxSize.padding(padding)
                val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, `$composer`, 0)
                // The key hash, composition locals and materialized modifier are read before the
                // node starts. They are written to the node right after it is created or reused.
                val columnKeyHash = `$composer`.compoundKeyHash
                val columnLocals = `$composer`.currentCompositionLocalMap
                val columnMaterialized = `$composer`.materialize(columnModifier)
                val nodeFactory = ComposeUiNode.Constructor
                // This opens the outer column. It stays open until the final `endNode` of this
                // branch, so the chip row and the content below become its children; the start and
                // end calls must stay balanced.
                `$composer`.startReusableNode()
                // On first composition a new node is created from the factory; on later passes the
                // existing node is reused.
                if (`$composer`.inserting) {
                    `$composer`.createNode(nodeFactory)
                } else {
                    `$composer`.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(`$composer`).set(columnPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(`$composer`).set(columnLocals, setLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is applied only on insert or when it differs from the remembered
                // one, so unchanged recompositions skip the write.
                if (`$composer`.inserting || `$composer`.rememberedValue() != columnKeyHash) {
                    `$composer`.updateRememberedValue(columnKeyHash)
                    `$composer`.apply(columnKeyHash, setKeyHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(`$composer`).set(columnMaterialized, setModifier)

                // Filter chip row
                val horizontalPadding = 16.dp
                val verticalPadding = 8.dp
                // The chip row fills the width, with 16dp horizontal and 8dp vertical padding. The
                // 8dp value also sets the gap between chips.
                val chipRowModifier = Modifier.fillMaxWidth(1.0f)
                    .padding(horizontal = horizontalPadding, vertical = verticalPadding)
                val chipRowPolicy = rowMeasurePolicy(
                    Arrangement.spacedBy(verticalPadding),
                    Alignment.Top,
                    `$composer`,
                    6,
                )
                val chipRowKeyHash = `$composer`.compoundKeyHash
                val chipRowLocals = `$composer`.currentCompositionLocalMap
                val chipRowMaterialized = `$composer`.materialize(chipRowModifier)
                `$composer`.startReusableNode()
                if (`$composer`.inserting) {
                    `$composer`.createNode(nodeFactory)
                } else {
                    `$composer`.useNode()
                }
                Updater<ComposeUiNode>(`$composer`).set(chipRowPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(`$composer`).set(chipRowLocals, setLocals)
                if (`$composer`.inserting || `$composer`.rememberedValue() != chipRowKeyHash) {
                    `$composer`.updateRememberedValue(chipRowKeyHash)
                    `$composer`.apply(chipRowKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(`$composer`).set(chipRowMaterialized, setModifier)

                // A chip shows as selected when the state's filter string equals its key: "all",
                // "official" or "mine".
                val isAll = (state.value as BooklistUiState).filter == "all"
                // Each chip's action lives in its own replace group with its own remembered slot.
                // This keeps the three cached actions apart.
                `$composer`.startReplaceGroup(178751553)
                val viewModel = context as ThemeValueFamily
                val allInvalid = `$composer`.changedInstance(viewModel)
                var allAction = `$composer`.rememberedValue()
                // The action is rebuilt only when the view model instance changes or the slot is
                // empty. The index passed is 0, 1 or 2 in chip order.
                if (allInvalid || allAction === empty) {
                    allAction = TabSelectAction(viewModel, 0)
                    `$composer`.updateRememberedValue(allAction)
                }
                val onAll = allAction as () -> Unit
                `$composer`.endReplaceGroup()
                FilterChip(
                    isAll, onAll, BooklistChipLabels.all, null, false,
                    null, null, null, null, null, null, null,
                    `$composer`, 384, 0,
                )

                val isOfficial = (state.value as BooklistUiState).filter == "official"
                `$composer`.startReplaceGroup(178758342)
                val officialInvalid = `$composer`.changedInstance(viewModel)
                var officialAction = `$composer`.rememberedValue()
                if (officialInvalid || officialAction === empty) {
                    officialAction = TabSelectAction(viewModel, 1)
                    `$composer`.updateRememberedValue(officialAction)
                }
                val onOfficial = officialAction as () -> Unit
                `$composer`.endReplaceGroup()
                FilterChip(
                    isOfficial, onOfficial, BooklistChipLabels.official, null, false,
                    null, null, null, null, null, null, null,
                    `$composer`, 384, 0,
                )

                val isMine = (state.value as BooklistUiState).filter == "mine"
                `$composer`.startReplaceGroup(178765154)
                val mineInvalid = `$composer`.changedInstance(viewModel)
                var mineAction = `$composer`.rememberedValue()
                if (mineInvalid || mineAction === empty) {
                    mineAction = TabSelectAction(viewModel, 2)
                    `$composer`.updateRememberedValue(mineAction)
                }
                val onMine = mineAction as () -> Unit
                `$composer`.endReplaceGroup()
                FilterChip(
                    isMine, onMine, BooklistChipLabels.mine, null, false,
                    null, null, null, null, null, null, null,
                    `$composer`, 384, 0,
                )
                // This closes only the chip row; the outer column is still open for the content
                // below.
                `$composer`.endNode()

                val loading = (state.value as BooklistUiState).loading
                val center = Alignment.Center
                // This is a three-way choice. Loading with no items shows the spinner. No items
                // and not loading shows the hint. Any items show the list, even while loading, so
                // a reload keeps existing entries visible.
                if (loading && (state.value as BooklistUiState).booklists.isEmpty()) {
                    // First load: centered progress indicator
                    `$composer`.startReplaceGroup(118105491)
                    val boxPolicy = maybeCachedBoxMeasurePolicy(center, false)
                    val boxKeyHash = `$composer`.compoundKeyHash
                    val boxLocals = `$composer`.currentCompositionLocalMap
                    val boxMaterialized = `$composer`.materialize(fillMaxSize)
                    `$composer`.startReusableNode()
                    if (`$composer`.inserting) {
                        `$composer`.createNode(nodeFactory)
                    } else {
                        `$composer`.useNode()
                    }
                    Updater<ComposeUiNode>(`$composer`).set(boxPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(`$composer`).set(boxLocals, setLocals)
                    if (`$composer`.inserting || `$composer`.rememberedValue() != boxKeyHash) {
                        `$composer`.updateRememberedValue(boxKeyHash)
                        `$composer`.apply(boxKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(`$composer`).set(boxMaterialized, setModifier)
                    // The spinner sits centred in a full-size box and is tinted with the accent
                    // colour.
                    CircularProgressIndicator(null, AppColors.Accent, 0.0f, 0L, 0, `$composer`, 48, 29)
                    `$composer`.endNode()
                    `$composer`.endReplaceGroup()
                } else if ((state.value as BooklistUiState).booklists.isEmpty()) {
                    // Nothing to show: centered hint text
                    `$composer`.startReplaceGroup(118345307)
                    val boxPolicy = maybeCachedBoxMeasurePolicy(center, false)
                    val boxKeyHash = `$composer`.compoundKeyHash
                    val boxLocals = `$composer`.currentCompositionLocalMap
                    val boxMaterialized = `$composer`.materialize(fillMaxSize)
                    `$composer`.startReusableNode()
                    if (`$composer`.inserting) {
                        `$composer`.createNode(nodeFactory)
                    } else {
                        `$composer`.useNode()
                    }
                    Updater<ComposeUiNode>(`$composer`).set(boxPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(`$composer`).set(boxLocals, setLocals)
                    if (`$composer`.inserting || `$composer`.rememberedValue() != boxKeyHash) {
                        `$composer`.updateRememberedValue(boxKeyHash)
                        `$composer`.apply(boxKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(`$composer`).set(boxMaterialized, setModifier)
                    // The hint depends on the filter. "mine" asks the user to sign in to see their
                    // own booklists; every other filter invites creating a new one.
                    Text(
                        if ((state.value as BooklistUiState).filter == "mine") {
                            "登录后可查看你创建的书单"
                        } else {
                            "还没有书单，点右上角新建一个吧"
                        },
                        null, AppColors.TextSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, `$composer`, 384, 0, 131066,
                    )
                    `$composer`.endNode()
                    `$composer`.endReplaceGroup()
                } else {
                    `$composer`.startReplaceGroup(118697343)
                    val contentPadding = 16.dp
                    // The list gets 16dp padding on every side and 12dp between items.
                    val listPadding = PaddingValues(contentPadding, contentPadding, contentPadding, contentPadding)
                    val itemSpacing = Arrangement.spacedBy(12.dp)
                    `$composer`.startReplaceGroup(558026569)
                    val stateChanged = `$composer`.changed(state)
                    val onOpen = callback as (Any?) -> Any?
                    val contentInvalid = stateChanged or `$composer`.changed(onOpen)
                    var listContent = `$composer`.rememberedValue()
                    if (contentInvalid || listContent === empty) {
                        listContent = BooklistListContent(
                            state,
                            onOpen,
                            listState as MutableState<*>,
                            dialogState as MutableState<*>,
                        )
                        `$composer`.updateRememberedValue(listContent)
                    }
                    val content = listContent as (Any?) -> Any?
                    `$composer`.endReplaceGroup()
                    LazyColumn(
                        fillMaxSize, null, listPadding, false, itemSpacing, null, null, false, content,
                        `$composer`, 24966, 234,
                    )
                    `$composer`.endReplaceGroup()
                }
                // This closes the outer column opened at the start of this branch.
                `$composer`.endNode()
                return Unit
            }
            1 -> {
                val `$composer` = arg2 as Composer
                val `$changed` = (arg3 as Number).toInt()
                // Kind 1 ignores `arg1`. With the masked flags equal to 16 and the composer
                // skipping, the whole row is skipped.
                if ((`$changed` and 0x11) == 16) {
                    if (`$composer`.skipping) {
                        `$composer`.skipToGroupEnd()
                        return Unit
                    }
                }
                val centerVertically = Alignment.CenterVertically
                val start = Arrangement.Start
                // The outer row centres its children vertically and packs them from the start,
                // using the plain modifier.
                val outerRowPolicy = rowMeasurePolicy(start, centerVertically, `$composer`, 48)
                val outerKeyHash = `$composer`.compoundKeyHash
                val outerLocals = `$composer`.currentCompositionLocalMap
                val outerMaterialized = `$composer`.materialize(baseModifier)
                val nodeFactory = ComposeUiNode.Constructor
                `$composer`.startReusableNode()
                if (`$composer`.inserting) {
                    `$composer`.createNode(nodeFactory)
                } else {
                    `$composer`.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(`$composer`).set(outerRowPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(`$composer`).set(outerLocals, setLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (`$composer`.inserting || `$composer`.rememberedValue() != outerKeyHash) {
                    `$composer`.updateRememberedValue(outerKeyHash)
                    `$composer`.apply(outerKeyHash, setKeyHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(`$composer`).set(outerMaterialized, setModifier)

                `$composer`.startReplaceGroup(-2090384773)
                val scope = listState as CoroutineScope
                val scopeChanged = `$composer`.changedInstance(scope)
                val detail = dialogState as PostDetail
                val detailChanged = scopeChanged or `$composer`.changedInstance(detail)
                val postViewModel = callback as PostViewModel
                val viewModelChanged = detailChanged or `$composer`.changedInstance(postViewModel)
                val ctx = context as Context
                // Each of the four captured instances is checked, and any change rebuilds the
                // action. For example, a new `PostDetail` after a refresh yields a fresh
                // `PostDetailAction` built with kind 3.
                val likeInvalid = viewModelChanged or `$composer`.changedInstance(ctx)
                var likeAction = `$composer`.rememberedValue()
                if (likeInvalid || likeAction === empty) {
                    likeAction = PostDetailAction(scope, detail, postViewModel, state, ctx, 3)
                    `$composer`.updateRememberedValue(likeAction)
                }
                val onLike = likeAction as () -> Unit
                `$composer`.endReplaceGroup()

                // Clickable like button: icon plus count
                val clickModifier = baseModifier.clickable(onClick = onLike)
                val iconGap = 4.dp
                // Padding comes after `clickable` in the chain, so the 4dp padding lies inside the
                // clickable area and enlarges the touch target.
                val likeModifier = clickModifier.padding(iconGap)
                val likeRowPolicy = rowMeasurePolicy(start, centerVertically, `$composer`, 48)
                val likeKeyHash = `$composer`.compoundKeyHash
                val likeLocals = `$composer`.currentCompositionLocalMap
                val likeMaterialized = `$composer`.materialize(likeModifier)
                `$composer`.startReusableNode()
                if (`$composer`.inserting) {
                    `$composer`.createNode(nodeFactory)
                } else {
                    `$composer`.useNode()
                }
                Updater<ComposeUiNode>(`$composer`).set(likeRowPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(`$composer`).set(likeLocals, setLocals)
                if (`$composer`.inserting || `$composer`.rememberedValue() != likeKeyHash) {
                    `$composer`.updateRememberedValue(likeKeyHash)
                    `$composer`.apply(likeKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(`$composer`).set(likeMaterialized, setModifier)
                // Icon and tint both follow `detail.liked`: filled and the liked colour when true,
                // outlined and the secondary colour when false.
                val icon = if (detail.liked) FilledIcons.liked() else OutlinedIcons.unliked()
                val tint = if (detail.liked) AppColors.Liked else AppColors.TextSecondary
                Icon(icon, "点赞", baseModifier.size(20.dp), tint, `$composer`, 432, 0)
                Spacer(baseModifier.width(iconGap), `$composer`, 0)
                val likeCount = detail.likeCount.toString()
                val typographyLocal = LocalTypography
                // The count style is `labelMedium` from the Typography currently provided through
                // the composition local.
                val countStyle = (`$composer`.consume(typographyLocal) as Typography).labelMedium
                val secondaryColor = AppColors.TextSecondary
                Text(
                    likeCount, null, secondaryColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, countStyle, `$composer`, 384, 0, 65530,
                )
                // This closes the clickable like row. The comment count after it sits outside the
                // clickable area, 16dp to its right.
                `$composer`.endNode()
                Spacer(baseModifier.width(16.dp), `$composer`, 0)
                // The count is written before the suffix; for example, 5 comments renders as "5
                // 条评论".
                Text(
                    "${detail.commentCount} 条评论", null, secondaryColor, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, (`$composer`.consume(typographyLocal) as Typography).labelMedium,
                    `$composer`, 384, 0, 65530,
                )
                // This closes the outer row, the last node this branch opened.
                `$composer`.endNode()
                return Unit
            }
            else -> {
                val `$composer` = arg2 as Composer
                val `$changed` = (arg3 as Number).toInt()
                if ((`$changed` and 0x11) == 16) {
                    if (`$composer`.skipping) {
                        `$composer`.skipToGroupEnd()
                        return Unit
                    }
                }
                val selected = state.value as String
                `$composer`.startReplaceGroup(-1025412456)
                var selectAction = `$composer`.rememberedValue()
                // The setter is checked only against the empty sentinel. It is built once per slot
                // and reused on every later recomposition.
                if (selectAction === empty) {
                    selectAction = StateSetter(11, state)
                    `$composer`.updateRememberedValue(selectAction)
                }
                val onSelect = selectAction as (Any?) -> Any?
                `$composer`.endReplaceGroup()
                // Items and the enabled flag are read from their states on each pass, so the sheet
                // always gets the current values.
                val items = (listState as MutableState<*>).value as List<*>
                val enabled = (dialogState as MutableState<*>).value as Boolean
                `$composer`.startReplaceGroup(-1025407286)
                val viewModel = callback as PlazaViewModel
                val viewModelChanged = `$composer`.changedInstance(viewModel)
                var itemAction = `$composer`.rememberedValue()
                val targetState = context as MutableState<*>
                if (viewModelChanged || itemAction === empty) {
                    // The item callback is rebuilt when the view model instance changes. It shares
                    // `targetState` with the dismiss action below.
                    itemAction = ReaderCallback(viewModel, targetState, 1)
                    `$composer`.updateRememberedValue(itemAction)
                }
                val onItem = itemAction as (Any?) -> Any?
                `$composer`.endReplaceGroup()
                `$composer`.startReplaceGroup(-1025401894)
                var dismissAction = `$composer`.rememberedValue()
                if (dismissAction === empty) {
                    // Like the setter above, the dismiss action is created once, when its slot is
                    // empty, and then reused.
                    dismissAction = StateAction(26, targetState)
                    `$composer`.updateRememberedValue(dismissAction)
                }
                val onDismiss = dismissAction as () -> Any?
                `$composer`.endReplaceGroup()
                // Everything is handed to the reader's sheet content, with the selected value
                // first and the callbacks in the order the sheet takes them.
                ReaderSheets.sheetContent(selected, onSelect, items, enabled, onItem, onDismiss, `$composer`, 196656)
                return Unit
            }
        }
    }
}
