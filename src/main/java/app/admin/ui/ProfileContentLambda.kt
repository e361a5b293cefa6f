/*
 * Draws one of four Compose UIs from a single function object: a pull-to-refresh list, a character
 * detail screen with loading, error and loaded states, a follow and block button row, or a segment
 * comment sheet. Each constructor fixes `variant` and stores its arguments in the same six untyped
 * fields, so a field's meaning depends on which constructor ran. invoke switches on `variant` and
 * casts those fields back to the types that branch expects. Every branch first tests the changed
 * flags for an early return, then builds its layout, and reuses its click or content lambdas
 * unless an input they capture reports a change.
 */
package app.admin.ui

import K.E0_2
import K.I0_2
import K.M2_2
import K.N2_2
import K.N3
import K.U3
import K.V3
import K.Z_2
import K.i2_2
import K.q3_2
import N.*
import N.W_2
import N.a1_2
import N.c1_2
import N.e0_2
import N.p0_2
import actions.BlockClickLambda
import actions.FollowClickLambda
import actions.LazyListContentLambda
import android.content.Context
import callbacks.RefreshLambda
import characters.CharacterDetailContent
import characters.CharacterDetailSingletons
import characters.CharacterDetailUiState
import characters.CharacterDetailViewModel
import com.telvanix.reader.data.api.CharacterDetailResponse
import com.telvanix.reader.data.api.SegmentCommentItem
import com.telvanix.reader.data.api.UserProfile
import g0.V_2
import handlers.RetryLambda
import profile.ProfileViewModel
import s.l0_2
import s.m0_2
import s.q0_2
import s.r0_2
import s.t0_2
import theme.AppColors
import theme.AppTheme

/**
 * Composable content shared by several screens; [variant] selects which one is drawn:
 * 0 = pull-to-refresh list, 1 = character detail, 2 = follow / block buttons, else = segment comments sheet.
 */
class ProfileContentLambda : D2.f_2 {
    /**
     * Picks the branch in invoke; only the constructors set it (0, 1, 2 or 3), and any value other
     * than 0, 1 or 2 falls into the comments-sheet branch.
     */
    val variant: Int
    /**
     * The six fields below are shared slots whose type changes per constructor: subject is a
     * UserProfile, ListViewModel, CharacterDetailViewModel or a D2.c_2 callback, and the others
     * vary the same way, so invoke must cast each field to the type its own constructor stored.
     */
    val subject: Any?
    val handler: Any?
    val source: Any?
    val label: Any?
    val extra: Any?
    val holder: Any?

    constructor(
        profile: UserProfile,
        scope: R2.e_2,
        profileViewModel: ProfileViewModel,
        id: String,
        context: Context,
        blockState: e0_2,
    ) {
        // Follow and block row: profile decides the button texts and colours; scope, view model,
        // id and context are captured by both click lambdas, and blockState goes only to the block
        // lambda.
        variant = 2
        subject = profile
        handler = scope
        source = profileViewModel
        label = id
        extra = context
        holder = blockState
    }

    /**
     * Refreshable list: uiState must hold a ListUiState, because invoke casts its value to read
     * isRefreshing; items, itemContent, extraItems and onClick are all captured by the list
     * content lambda.
     */
    constructor(
        viewModel: ListViewModel,
        uiState: e0_2,
        onClick: D2.a_2,
        items: List<*>,
        itemContent: D2.c_2,
        extraItems: List<*>,
    ) {
        variant = 0
        subject = viewModel
        holder = uiState
        handler = onClick
        source = items
        extra = itemContent
        label = extraItems
    }

    /**
     * Character detail: detailState must hold a CharacterDetailUiState, which picks between
     * loading, error and loaded views, while contentState, action and dialogState only reach the
     * CharacterDetailContent lambda.
     */
    constructor(
        viewModel: CharacterDetailViewModel,
        contentState: e0_2,
        detailState: e0_2,
        action: D2.a_2,
        characterId: String,
        dialogState: e0_2,
    ) {
        variant = 1
        subject = viewModel
        holder = contentState
        source = detailState
        handler = action
        label = characterId
        extra = dialogState
    }

    /**
     * Comment sheet: comments must be SegmentCommentItem values, because invoke casts every
     * element to read parentId; segmentText is drawn above the list and onSubmit is handed over
     * after it.
     */
    constructor(
        comments: List<*>,
        onItemClick: D2.c_2,
        onItemSelect: D2.c_2,
        onItemPair: D2.e_2,
        onSubmit: D2.c_2,
        segmentText: String,
    ) {
        variant = 3
        source = comments
        extra = onItemClick
        subject = onItemSelect
        holder = onItemPair
        handler = onSubmit
        label = segmentText
    }

    /**
     * Copies the fields into locals and runs one branch by variant; each branch casts receiver,
     * composerArg and changed, so passing a receiver of the wrong type throws ClassCastException
     * rather than drawing. Every path returns Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, composerArg: Any?, changed: Any?): Any? {
        val unit = Unit
        // Marker checked by identity against each value read from impl.K(); when they match,
        // nothing has been stored yet and the lambda must be built and stored with impl.e0.
        val empty: W_2 = N.l_2.a
        val subject = subject
        val extra = extra
        val source = source
        val label = label
        // Every modifier chain in the branches starts from this value.
        val modifierBase = Z.l_2.a
        val handler = handler
        val holder = holder
        when (variant) {
            0 -> {
                val padding = receiver as l0_2
                val composer = composerArg as N.m_2
                // Worked values for the test below: with flags 16 and impl.f(padding) false, 16 or
                // 2 is 18 and 18 and 0x13 is 18, so impl.B() decides the early return; if
                // impl.f(padding) is true, 20 and 0x13 gives 16 and the content is drawn; flags 0
                // gives 2 or 4, which never equals 18.
                val flags = (changed as Number).toInt()
                // Skip recomposition when nothing changed and the composer allows skipping
                if (((if ((flags and 6) == 0) flags or (if ((composer as N.q_2).f(padding)) 4 else 2) else flags) and 0x13) == 18) {
                    val impl = composer as N.q_2
                    if (impl.B()) {
                        impl.O()
                        return unit
                    }
                }
                val uiState = holder as e0_2
                // Read once here for pullState; the indicator call further down reads
                // uiState.value again instead of using this local.
                val refreshing = (uiState.value as ListUiState).isRefreshing
                val impl = composer as N.q_2
                impl.U(719210474)
                val viewModel = subject as ListViewModel
                val viewModelChanged = impl.h(viewModel)
                var rememberedRefresh = impl.K()
                // Builds RefreshLambda only when the view model reports a change or nothing is
                // stored yet, so the same refresh callback reaches q0.c_2.Q on later passes.
                if (viewModelChanged || rememberedRefresh === empty) {
                    rememberedRefresh = RefreshLambda(6, viewModel)
                    impl.e0(rememberedRefresh)
                }
                val onRefresh = rememberedRefresh as D2.a_2
                impl.p(false)
                // pullState goes both into the content modifier and into the indicator call near
                // the end, so both read one state object.
                val pullState = q0.c_2.Q(refreshing, onRefresh, impl)
                val contentModifier = l3.l_2.D(
                    androidx.compose.foundation.layout.a_2.j(modifierBase, padding)
                        .then(androidx.compose.foundation.layout.c_2.c),
                    pullState,
                )
                val boxPolicy = s.p_2.e(Z.b_2.d, false)
                val keyHash = impl.P
                val localMap: p0_2 = impl.m()
                val materialized = Z.a_2.d(impl, contentModifier)
                val factory = y0.j_2.b
                impl.Y()
                // Creates the node with factory only when impl.O_3 is set, otherwise calls
                // impl.h0(); the four N.d_2.X calls that follow then set measure policy, local
                // map, key hash and modifier, the same sequence every node in this class uses.
                if (impl.O_3) {
                    impl.l(factory)
                } else {
                    impl.h0()
                }
                N.d_2.X(y0.j_2.f, impl, boxPolicy)
                N.d_2.X(y0.j_2.e, impl, localMap)
                val setKeyHash = y0.j_2.g
                // The key hash is written only on the impl.O_3 path or when the value from
                // impl.K() differs from keyHash.
                if (impl.O_3 || impl.K() != keyHash) {
                    l.a_2.j(keyHash, impl, keyHash, setKeyHash)
                }
                N.d_2.X(y0.j_2.d, impl, materialized)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val listPadding: m0_2 = androidx.compose.foundation.layout.a_2.a(0.0f, 8f, 1)
                val spacing = s.k_2.g(12f)
                // The list content lambda is rebuilt if any of onClick, items, itemContent,
                // uiState or extraItems reports a change; the results are ORed, so one true is
                // enough.
                impl.U(-1135404787)
                val onClick = handler as D2.a_2
                val clickChanged = impl.f(onClick)
                val items = source as List<*>
                val itemsChanged = clickChanged or impl.h(items)
                val itemContent = extra as D2.c_2
                val contentChanged = itemsChanged or impl.f(itemContent) or impl.f(uiState)
                val extraItems = label as List<*>
                val anyChanged = contentChanged or impl.h(extraItems)
                var rememberedContent = impl.K()
                if (anyChanged || rememberedContent === empty) {
                    rememberedContent = LazyListContentLambda(onClick, items, itemContent, uiState, extraItems, 2)
                    impl.e0(rememberedContent)
                }
                val listContent = rememberedContent as D2.c_2
                impl.p(false)
                // The constructed list receives listPadding, spacing and the cached listContent;
                // the two trailing integers are passed through unchanged.
                Z0.a_2.n(null, null, listPadding, false, spacing, null, null, false, listContent, impl, 24960, 235)
                I.h_2.a(
                    (uiState.value as ListUiState).isRefreshing,
                    pullState,
                    boxScope.align(modifierBase, Z.b_2.e),
                    0L,
                    AppColors.indicator,
                    false,
                    impl,
                    24640,
                )
                // Closes the node opened by impl.Y(), after both the list and the indicator have
                // been placed inside it.
                impl.p(true)
                return unit
            }
            1 -> {
                val padding = receiver as l0_2
                val composer = composerArg as N.m_2
                val flags = (changed as Number).toInt()
                // Skip recomposition when nothing changed and the composer allows skipping
                if (((if ((6 and flags) == 0) flags or (if ((composer as N.q_2).f(padding)) 4 else 2) else flags) and 0x13) == 18) {
                    val impl = composer as N.q_2
                    if (impl.B()) {
                        impl.O()
                        return unit
                    }
                }
                val detailState = source as e0_2
                // The three states are checked in order: isLoading wins even when error is set,
                // and error is looked at only when not loading.
                if ((detailState.value as CharacterDetailUiState).isLoading) {
                    // Loading: centered progress indicator
                    val impl = composer as N.q_2
                    // Loading view: each opening call here is matched by the two closing calls at
                    // the end, impl.p(true) then impl.p(false).
                    impl.U(-993558964)
                    val boxModifier = androidx.compose.foundation.layout.a_2.j(modifierBase, padding)
                        .then(androidx.compose.foundation.layout.c_2.c)
                    val boxPolicy = s.p_2.e(Z.b_2.h, false)
                    val keyHash = impl.P
                    val localMap: p0_2 = impl.m()
                    val materialized = Z.a_2.d(impl, boxModifier)
                    val factory = y0.j_2.b
                    impl.Y()
                    if (impl.O_3) {
                        impl.l(factory)
                    } else {
                        impl.h0()
                    }
                    N.d_2.X(y0.j_2.f, impl, boxPolicy)
                    N.d_2.X(y0.j_2.e, impl, localMap)
                    val setKeyHash = y0.j_2.g
                    if (impl.O_3 || impl.K() != keyHash) {
                        l.a_2.j(keyHash, impl, keyHash, setKeyHash)
                    }
                    N.d_2.X(y0.j_2.d, impl, materialized)
                    // The indicator gets only default arguments; the final 31 is passed as given.
                    i2_2.a(null, 0L, 0.0f, 0L, 0, impl, 0, 31)
                    impl.p(true)
                    impl.p(false)
                } else {
                    val error = (detailState.value as CharacterDetailUiState).error
                    val viewModel = subject as CharacterDetailViewModel
                    // An error is any non-null string; an empty string still takes this branch.
                    if (error != null) {
                        // Error: icon, message and retry button
                        val impl = composer as N.q_2
                        impl.U(-993250080)
                        val columnModifier = androidx.compose.foundation.layout.a_2.j(modifierBase, padding)
                            .then(androidx.compose.foundation.layout.c_2.c)
                        val centerHorizontally = Z.b_2.p
                        val columnPolicy = s.v_2.a(s.k_2.e, centerHorizontally, impl, 54)
                        val keyHash = impl.P
                        val localMap: p0_2 = impl.m()
                        val materialized = Z.a_2.d(impl, columnModifier)
                        val factory = y0.j_2.b
                        impl.Y()
                        if (impl.O_3) {
                            impl.l(factory)
                        } else {
                            impl.h0()
                        }
                        N.d_2.X(y0.j_2.f, impl, columnPolicy)
                        N.d_2.X(y0.j_2.e, impl, localMap)
                        val setKeyHash = y0.j_2.g
                        if (impl.O_3 || impl.K() != keyHash) {
                            l.a_2.j(keyHash, impl, keyHash, setKeyHash)
                        }
                        N.d_2.X(y0.j_2.d, impl, materialized)
                        val errorIcon = l3.l_2.v()
                        val iconModifier = androidx.compose.foundation.layout.c_2.j(modifierBase, 48f)
                        val colorScheme: c1_2 = K.b0_2.a
                        E0_2.a(errorIcon, null, iconModifier, g0.t_2.b((impl.k(colorScheme) as Z_2).a, 0.5f), impl, 432, 0)
                        val gap = 12f
                        s.c_2.b(impl, androidx.compose.foundation.layout.c_2.d(modifierBase, gap))
                        // Reads the state again instead of using error; if the value has become
                        // null in between, the fixed fallback text is drawn.
                        val message = (detailState.value as CharacterDetailUiState).error
                        N3.b(message ?: "\u52a0\u8f7d\u5931\u8d25", null, (impl.k(colorScheme) as Z_2).s, 0L, null, null,
                                null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 0, 0, 131066)
                        s.c_2.b(impl, androidx.compose.foundation.layout.c_2.d(modifierBase, gap))
                        impl.U(1663513241)
                        val viewModelChanged = impl.h(viewModel)
                        val characterId = label as String
                        // The retry lambda is keyed on the view model and the character id, so a
                        // new id builds a new RetryLambda that targets it.
                        val retryChanged = viewModelChanged or impl.f(characterId)
                        var rememberedRetry = impl.K()
                        if (retryChanged || rememberedRetry === empty) {
                            rememberedRetry = RetryLambda(viewModel, 16, characterId)
                            impl.e0(rememberedRetry)
                        }
                        val onRetry = rememberedRetry as D2.a_2
                        impl.p(false)
                        // The button's content comes from CharacterDetailSingletons.retryContent,
                        // so every retry button shows the same content.
                        I0_2.b(onRetry, null, false, null, null, null, null, null, null, CharacterDetailSingletons.retryContent, impl, 805306368, 510)
                        impl.p(true)
                        impl.p(false)
                    } else {
                        // Loaded: detail list
                        val impl = composer as N.q_2
                        impl.U(-991899503)
                        val character: CharacterDetailResponse? = (detailState.value as CharacterDetailUiState).character
                        // Loaded state with no character: the group is closed and nothing else is
                        // drawn, leaving an empty area under the padding.
                        if (character == null) {
                            impl.p(false)
                        } else {
                            val listModifier = androidx.compose.foundation.layout.a_2.j(modifierBase, padding)
                                .then(androidx.compose.foundation.layout.c_2.c)
                            impl.U(-863275185)
                            // The key set is character, viewModel, contentState, detailState and
                            // action; any reported change builds a new CharacterDetailContent.
                            val contentChanged = impl.h(character) or impl.h(viewModel) or impl.f(holder as e0_2) or
                                impl.f(detailState) or impl.f(handler as D2.a_2)
                            var rememberedContent = impl.K()
                            if (contentChanged || rememberedContent === empty) {
                                rememberedContent = CharacterDetailContent(character, viewModel, holder as e0_2, detailState,
                                    extra as e0_2, handler as D2.a_2)
                                impl.e0(rememberedContent)
                            }
                            val listContent = rememberedContent as D2.c_2
                            impl.p(false)
                            // Only listModifier and the cached content are passed; the other
                            // arguments keep their defaults, as 254 shows.
                            Z0.a_2.n(listModifier, null, null, false, null, null, null, false, listContent, impl, 0, 254)
                            impl.p(false)
                        }
                    }
                }
                return unit
            }
            2 -> {
                receiver as t.c_2
                val composer = composerArg as N.m_2
                val flags = (changed as Number).toInt()
                // Skip recomposition when nothing changed and the composer allows skipping
                if ((flags and 0x11) == 16) {
                    val impl = composer as N.q_2
                    if (impl.B()) {
                        impl.O()
                        return unit
                    }
                }
                // The outer row holds the follow and block buttons, with 10f between them.
                val rowPolicy: r0_2 = q0_2.b(s.k_2.g(10f), Z.b_2.m, composer, 6)
                val impl = composer as N.q_2
                val keyHash = impl.P
                val localMap: p0_2 = impl.m()
                val materialized = Z.a_2.d(composer, modifierBase)
                val factory = y0.j_2.b
                impl.Y()
                if (impl.O_3) {
                    impl.l(factory)
                } else {
                    impl.h0()
                }
                val setMeasurePolicy = y0.j_2.f
                N.d_2.X(setMeasurePolicy, composer, rowPolicy)
                val setLocalMap = y0.j_2.e
                N.d_2.X(setLocalMap, composer, localMap)
                val setKeyHash = y0.j_2.g
                if (impl.O_3 || impl.K() != keyHash) {
                    l.a_2.j(keyHash, impl, keyHash, setKeyHash)
                }
                val setModifier = y0.j_2.d
                N.d_2.X(setModifier, composer, materialized)
                val rowScope: t0_2 = t0_2.a
                val profile = subject as UserProfile
                // One of two fixed texts is chosen, based only on profile.isFollowing.
                val followLabel = if (profile.isFollowing) "\u5df2\u5173\u6ce8" else "\u5173\u6ce8"
                val following = profile.isFollowing
                val shape = g0.N_2.a
                val followBackground: Z.o_2
                // A followed profile gets the card colour with shape, otherwise the primary
                // gradient; the block button further down always gets the card colour.
                if (following) {
                    followBackground = androidx.compose.foundation.a_2.b(modifierBase, AppTheme.cardBackground, shape)
                } else {
                    followBackground = androidx.compose.foundation.a_2.a(modifierBase, AppTheme.primaryGradient())
                }
                val weighted = rowScope.a(modifierBase, true)
                val cornerRadius = AppTheme.cornerRadius
                // The corner radius is applied before the background, so both buttons use the same
                // cornerRadius from AppTheme.
                val followModifier = app.ui.helpers.D_2.s(weighted, z.e_2.a(cornerRadius)).then(followBackground)
                impl.U(2071774728)
                val scope = handler as R2.e_2
                val scopeChanged = impl.h(scope)
                val profileViewModel = source as ProfileViewModel
                val viewModelChanged = scopeChanged or impl.h(profileViewModel)
                val id = label as String
                val idChanged = viewModelChanged or impl.f(id)
                val context = extra as Context
                val followChanged = idChanged or impl.h(context)
                var rememberedFollow = impl.K()
                // The follow lambda is rebuilt when scope, view model, id or context reports a
                // change; holder is not among these inputs and is not captured.
                if (followChanged || rememberedFollow === empty) {
                    rememberedFollow = FollowClickLambda(scope, profileViewModel, id, context, 3)
                    impl.e0(rememberedFollow)
                }
                val onFollow = rememberedFollow as D2.a_2
                impl.p(false)
                // Click handling wraps followModifier before the vertical padding is added, so the
                // padding goes outside the clickable modifier.
                val followClickable = androidx.compose.foundation.a_2.f(followModifier, false, null, onFollow, 7)
                val verticalPadding = 12f
                val followPadded = androidx.compose.foundation.layout.a_2.m(followClickable, 0.0f, verticalPadding, 1)
                val center = Z.b_2.h
                val followBoxPolicy = s.p_2.e(center, false)
                // Follow button: a centred box around an inner row, each opened with the same node
                // steps, sharing factory and the setter objects taken from the outer row.
                val followBoxKeyHash = impl.P
                val followBoxLocalMap: p0_2 = impl.m()
                val followBoxMaterialized = Z.a_2.d(composer, followPadded)
                impl.Y()
                if (impl.O_3) {
                    impl.l(factory)
                } else {
                    impl.h0()
                }
                N.d_2.X(setMeasurePolicy, composer, followBoxPolicy)
                N.d_2.X(setLocalMap, composer, followBoxLocalMap)
                if (impl.O_3 || impl.K() != followBoxKeyHash) {
                    l.a_2.j(followBoxKeyHash, impl, followBoxKeyHash, setKeyHash)
                }
                N.d_2.X(setModifier, composer, followBoxMaterialized)
                val centerVertically = Z.b_2.n
                val start = s.k_2.a
                val followRowPolicy: r0_2 = q0_2.b(start, centerVertically, composer, 48)
                val followRowKeyHash = impl.P
                val followRowLocalMap: p0_2 = impl.m()
                val followRowMaterialized = Z.a_2.d(composer, modifierBase)
                impl.Y()
                if (impl.O_3) {
                    impl.l(factory)
                } else {
                    impl.h0()
                }
                N.d_2.X(setMeasurePolicy, composer, followRowPolicy)
                N.d_2.X(setLocalMap, composer, followRowLocalMap)
                if (impl.O_3 || impl.K() != followRowKeyHash) {
                    l.a_2.j(followRowKeyHash, impl, followRowKeyHash, setKeyHash)
                }
                N.d_2.X(setModifier, composer, followRowMaterialized)
                // Lazily built and cached "PersonAdd" icon
                var personAddIcon = F2.a_2.g
                // The icon is built only while F2.a_2.g is null; the result is stored back, so
                // every later composition reuses one vector.
                if (personAddIcon == null) {
                    val builder = m0.e_2("Filled.PersonAdd", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fillType = app.path.nodes.G.a
                    val fill = V_2(g0.t_2.b)
                    val path = a1_2(2)
                    path.h(15.0f, 12.0f)
                    path.c(2.21f, 0.0f, 4.0f, -1.79f, 4.0f, -4.0f)
                    path.j(-1.79f, -4.0f, -4.0f, -4.0f)
                    path.j(-4.0f, 1.79f, -4.0f, 4.0f)
                    path.j(1.79f, 4.0f, 4.0f, 4.0f)
                    path.a()
                    path.h(6.0f, 10.0f)
                    path.f(6.0f, 7.0f)
                    path.f(4.0f, 7.0f)
                    path.l(3.0f)
                    path.f(1.0f, 10.0f)
                    path.l(2.0f)
                    path.e(3.0f)
                    path.l(3.0f)
                    path.e(2.0f)
                    path.l(-3.0f)
                    path.e(3.0f)
                    path.l(-2.0f)
                    path.f(6.0f, 10.0f)
                    path.a()
                    path.h(15.0f, 14.0f)
                    path.c(-2.67f, 0.0f, -8.0f, 1.34f, -8.0f, 4.0f)
                    path.l(2.0f)
                    path.e(16.0f)
                    path.l(-2.0f)
                    path.c(0.0f, -2.66f, -5.33f, -4.0f, -8.0f, -4.0f)
                    path.a()
                    m0.e_2.a(builder, path.d, fill)
                    personAddIcon = builder.b()
                    F2.a_2.g = personAddIcon
                }
                // When following, the icon and the text both use AppTheme.primary; when not
                // following, both use g0.t_2.c.
                val followTint = if (profile.isFollowing) AppTheme.primary else g0.t_2.c
                val iconSize = 18f
                E0_2.a(personAddIcon, null, androidx.compose.foundation.layout.c_2.j(modifierBase, iconSize), followTint, composer, 432, 0)
                val iconGap = 6f
                s.c_2.b(composer, androidx.compose.foundation.layout.c_2.m(modifierBase, iconGap))
                val followTextColor = if (profile.isFollowing) AppTheme.primary else g0.t_2.c
                val typography: c1_2 = V3.a
                val localsComposer = composer as N.q_2
                N3.b(followLabel, null, followTextColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (localsComposer.k(typography) as U3).m, composer, 0, 0, 65530)
                // The two closing calls end the follow row and then the follow box, leaving the
                // outer row open for the block button.
                impl.p(true)
                impl.p(true)
                val blockModifier = androidx.compose.foundation.a_2.b(
                    app.ui.helpers.D_2.s(rowScope.a(modifierBase, true), z.e_2.a(cornerRadius)),
                    AppTheme.cardBackground,
                    shape,
                )
                impl.U(2071822274)
                // The same four inputs as the follow lambda decide a rebuild; holder is captured
                // by BlockClickLambda but is not among them.
                val blockChanged = impl.h(scope) or impl.h(profileViewModel) or impl.f(id) or impl.h(context)
                var rememberedBlock = impl.K()
                if (blockChanged || rememberedBlock === empty) {
                    rememberedBlock = BlockClickLambda(scope, profileViewModel, id, context, holder as e0_2)
                    impl.e0(rememberedBlock)
                }
                val onBlock = rememberedBlock as D2.a_2
                impl.p(false)
                val blockPadded = androidx.compose.foundation.layout.a_2.m(
                    androidx.compose.foundation.a_2.f(blockModifier, false, null, onBlock, 7),
                    0.0f,
                    verticalPadding,
                    1,
                )
                val blockBoxPolicy = s.p_2.e(center, false)
                val blockBoxKeyHash = impl.P
                val blockBoxLocalMap: p0_2 = impl.m()
                val blockBoxMaterialized = Z.a_2.d(composer, blockPadded)
                impl.Y()
                if (impl.O_3) {
                    impl.l(factory)
                } else {
                    impl.h0()
                }
                N.d_2.X(setMeasurePolicy, composer, blockBoxPolicy)
                N.d_2.X(setLocalMap, composer, blockBoxLocalMap)
                if (impl.O_3 || impl.K() != blockBoxKeyHash) {
                    l.a_2.j(blockBoxKeyHash, impl, blockBoxKeyHash, setKeyHash)
                }
                N.d_2.X(setModifier, composer, blockBoxMaterialized)
                val blockRowPolicy: r0_2 = q0_2.b(start, centerVertically, composer, 48)
                val blockRowKeyHash = impl.P
                val blockRowLocalMap: p0_2 = impl.m()
                val blockRowMaterialized = Z.a_2.d(composer, modifierBase)
                impl.Y()
                if (impl.O_3) {
                    impl.l(factory)
                } else {
                    impl.h0()
                }
                N.d_2.X(setMeasurePolicy, composer, blockRowPolicy)
                N.d_2.X(setLocalMap, composer, blockRowLocalMap)
                if (impl.O_3 || impl.K() != blockRowKeyHash) {
                    l.a_2.j(blockRowKeyHash, impl, blockRowKeyHash, setKeyHash)
                }
                N.d_2.X(setModifier, composer, blockRowMaterialized)
                // Lazily built and cached "Block" icon
                var blockIcon = F2.a_2.a_3
                // Like the follow icon, built once while F2.a_2.a_3 is null and reused after that.
                if (blockIcon == null) {
                    val builder = m0.e_2("Filled.Block", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fillType = app.path.nodes.G.a
                    val fill = V_2(g0.t_2.b)
                    val path = a1_2(2)
                    path.h(12.0f, 2.0f)
                    path.b(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                    path.j(4.48f, 10.0f, 10.0f, 10.0f)
                    path.j(10.0f, -4.48f, 10.0f, -10.0f)
                    path.i(17.52f, 2.0f, 12.0f, 2.0f)
                    path.a()
                    path.h(4.0f, 12.0f)
                    path.c(0.0f, -4.42f, 3.58f, -8.0f, 8.0f, -8.0f)
                    path.c(1.85f, 0.0f, 3.55f, 0.63f, 4.9f, 1.69f)
                    path.f(5.69f, 16.9f)
                    path.b(4.63f, 15.55f, 4.0f, 13.85f, 4.0f, 12.0f)
                    path.a()
                    path.h(12.0f, 20.0f)
                    path.c(-1.85f, 0.0f, -3.55f, -0.63f, -4.9f, -1.69f)
                    path.f(18.31f, 7.1f)
                    path.b(19.37f, 8.45f, 20.0f, 10.15f, 20.0f, 12.0f)
                    path.c(0.0f, 4.42f, -3.58f, 8.0f, -8.0f, 8.0f)
                    path.a()
                    m0.e_2.a(builder, path.d, fill)
                    blockIcon = builder.b()
                    F2.a_2.a_3 = blockIcon
                }
                val blockTint = AppTheme.accent
                // The block icon uses AppTheme.accent, while its fixed text below uses
                // AppTheme.primary, whatever the profile state.
                E0_2.a(blockIcon, null, androidx.compose.foundation.layout.c_2.j(modifierBase, iconSize), blockTint, composer, 3504, 0)
                s.c_2.b(composer, androidx.compose.foundation.layout.c_2.m(modifierBase, iconGap))
                N3.b("\u62c9\u9ed1", null, AppTheme.primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (localsComposer.k(typography) as U3).m, composer, 390, 0, 65530)
                // Takes the place of the separate closing calls of the other branches: the three
                // true arguments match the nodes still open here, the block row, the block box and
                // the outer row.
                A.l0_2.q(impl, true, true, true)
                return unit
            }
            else -> {
                receiver as s.x_2
                val composer = composerArg as N.m_2
                val flags = (changed as Number).toInt()
                // Skip recomposition when nothing changed and the composer allows skipping
                if ((flags and 0x11) == 16) {
                    val impl = composer as N.q_2
                    if (impl.B()) {
                        impl.O()
                        return unit
                    }
                }
                // The sheet column starts from c_2.c(modifierBase, 1.0f) with 16f applied through
                // a_2.k.
                val sheetModifier = androidx.compose.foundation.layout.a_2.k(
                    androidx.compose.foundation.layout.c_2.c(modifierBase, 1.0f),
                    16f,
                )
                val columnPolicy = s.v_2.a(s.k_2.c, Z.b_2.o, composer, 0)
                val impl = composer as N.q_2
                val keyHash = impl.P
                val localMap: p0_2 = impl.m()
                val materialized = Z.a_2.d(composer, sheetModifier)
                val factory = y0.j_2.b
                impl.Y()
                if (impl.O_3) {
                    impl.l(factory)
                } else {
                    impl.h0()
                }
                N.d_2.X(y0.j_2.f, composer, columnPolicy)
                N.d_2.X(y0.j_2.e, composer, localMap)
                val setKeyHash = y0.j_2.g
                if (impl.O_3 || impl.K() != keyHash) {
                    l.a_2.j(keyHash, impl, keyHash, setKeyHash)
                }
                N.d_2.X(y0.j_2.d, composer, materialized)
                val typography: c1_2 = V3.a
                val localsComposer = composer as N.q_2
                // Fixed title text in the typography's h style; the 6 and 65534 are passed as
                // given.
                N3.b("\u672c\u6bb5\u6bb5\u8bc4", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, (localsComposer.k(typography) as U3).h, composer, 6, 0, 65534)
                val gap = 8f
                s.c_2.b(composer, androidx.compose.foundation.layout.c_2.d(modifierBase, gap))
                val surfaceShape = (localsComposer.k(N2_2.a) as M2_2).b
                // segmentText is drawn inside q3_2.a through a TextContentLambda built with it on
                // every pass.
                q3_2.a(androidx.compose.foundation.layout.c_2.c(modifierBase, 1.0f), surfaceShape, 0L, 0L, 1, 0.0f, null,
                        V.b_2.b(-77112187, TextContentLambda(label as String, 3), composer), composer, 12607494, 108)
                s.c_2.b(composer, androidx.compose.foundation.layout.c_2.d(modifierBase, gap))
                // Only top-level comments (no parent) are listed
                val topLevel = ArrayList<Any?>()
                // topLevel is refilled on every pass; an empty comments list leaves it empty and
                // the list still gets built with no rows.
                val comments: Iterable<*> = source as List<*>
                for (comment in comments) {
                    // The cast throws ClassCastException if any element is not a
                    // SegmentCommentItem; only items with a null parentId are kept, and their
                    // order follows comments.
                    if ((comment as SegmentCommentItem).parentId == null) {
                        topLevel.add(comment)
                    }
                }
                val listModifier = androidx.compose.foundation.layout.c_2.f(modifierBase, 0.0f, 380f, 1)
                impl.U(-849445504)
                // The content lambda receives both the filtered topLevel list and the full
                // comments list; it is rebuilt when either list or any of the three item callbacks
                // reports a change.
                val listsChanged = impl.h(topLevel) or impl.h(comments)
                val onItemClick = extra as D2.c_2
                val clickChanged = listsChanged or impl.f(onItemClick)
                val onItemSelect = subject as D2.c_2
                val selectChanged = clickChanged or impl.f(onItemSelect)
                val onItemPair = holder as D2.e_2
                val anyChanged = selectChanged or impl.f(onItemPair)
                var rememberedContent = impl.K()
                if (anyChanged || rememberedContent === empty) {
                    rememberedContent = LazyListContentLambda(topLevel, comments, onItemClick, onItemSelect, onItemPair, 4)
                    impl.e0(rememberedContent)
                }
                val listContent = rememberedContent as D2.c_2
                impl.p(false)
                Z0.a_2.n(listModifier, null, null, false, null, null, null, false, listContent, composer, 6, 254)
                // onSubmit (handler) is passed to a3.r_2.i after the list, still inside the column
                // that impl.p(true) then closes.
                a3.r_2.i(handler as D2.c_2, composer, 0)
                impl.p(true)
                return unit
            }
        }
    }
}
