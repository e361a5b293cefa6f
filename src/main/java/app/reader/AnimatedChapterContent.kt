/*
 * Builds the reader's menu-bar content inside an animated visibility scope. It turns caller-owned
 * MutableState flags and view-model method references into callbacks and passes them to
 * ReaderContentLayout. Because the flags belong to the caller, these callbacks open and close the
 * same panels and sheets the rest of the screen sees. Whether previous and next chapters exist is
 * read from uiState on every recomposition.
 */
package app.reader

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.reader.controls.ReaderContentLayout
import kotlinx.coroutines.CoroutineScope

/** 阅读页菜单栏的显隐动画内容。 */
@Composable
private fun AnimatedVisibilityScope.AnimatedChapterContent(
    scope: CoroutineScope,
    drawerState: DrawerState,
    viewModel: ReaderViewModel,
    uiState: State<ReaderUiState>,
    isLoggedIn: Boolean,
    bookSlug: String,
    context: Context,
    showSettings: MutableState<Boolean>,
    showFontPanel: MutableState<Boolean>,
    showThemePanel: MutableState<Boolean>,
    showTtsPanel: MutableState<Boolean>,
    showBrightnessPanel: MutableState<Boolean>,
    showSearch: MutableState<Boolean>,
    showBookmarks: MutableState<Boolean>,
    showChapterComments: MutableState<Boolean>,
    showSegmentSheet: MutableState<Boolean>,
    showThread: MutableState<Boolean>,
    showReport: MutableState<Boolean>,
    showCommentInput: MutableState<Boolean>,
    showLoginPrompt: MutableState<Boolean>,
) {
    // The previous and next controls are only enabled when prevChapter() and nextChapter() return
    // a chapter.
    val hasPrevious = uiState.value.prevChapter() != null
    val hasNext = uiState.value.nextChapter() != null
    // DrawerState.open suspends, so it runs in a coroutine launched on the caller's scope.
    val onOpenCatalog = { scope.openStateCoroutine(drawerState) }
    val onPreviousChapter = viewModel::openPreviousChapter
    val onNextChapter = viewModel::openNextChapter
    val onToggleBookmark = viewModel::toggleBookmark
    // Settings flips while every sub-panel is forced closed. For example, with settings closed and
    // the font panel open, one tap leaves settings true and font false.
    val onToggleSettings = {
        showSettings.value = !showSettings.value
        showFontPanel.value = false
        showThemePanel.value = false
        showTtsPanel.value = false
        showBrightnessPanel.value = false
        showSearch.value = false
        showBookmarks.value = false
    }
    val onOpenChapterComments = { showChapterComments.value = true }
    val onDismissSheets = {
        showSegmentSheet.value = false
        showThread.value = false
        showReport.value = false
    }
    // A logged-out user sees the login prompt instead, and the comment input flag stays unchanged.
    val onCommentClick = {
        if (isLoggedIn) {
            showCommentInput.value = !showCommentInput.value
        } else {
            showLoginPrompt.value = true
        }
    }
    // Arguments are positional, so their order must match ReaderContentLayout's parameters. The
    // literal true and null are fixed values.
    ReaderContentLayout(
        hasPrevious,
        hasNext,
        onOpenCatalog,
        onPreviousChapter,
        onNextChapter,
        onToggleBookmark,
        onToggleSettings,
        showSettings.value,
        onOpenChapterComments,
        onDismissSheets,
        showCommentInput.value,
        true,
        onCommentClick,
        null,
    )
}
