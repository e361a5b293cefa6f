// Own helper of CommentPanelContent: builds ReaderSpeechContent from Java (its panel height is a Dp, so Java reaches no constructor) and hands its Content as the BoxWithConstraints block V.b_2.b wraps.
package app.reader

import android.content.Context
import android.os.Handler
import android.speech.tts.TextToSpeech
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ui.content.drawWith
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.TextToolbar
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import palette.ReaderPalette

/**
 * Two static entry points for Java callers: content wraps ReaderSpeechContent as a function
 * object, and background gives the palette's page colour as a Long.
 */
object ReaderSpeechPanel {
    /**
     * The panel height arrives as a plain Float and becomes a Dp here with .dp, for example 320f
     * becomes 320.dp. Every other argument is passed to ReaderSpeechContent unchanged and in the
     * same order. The result is typed Any, so the Java caller must cast it to the three-argument
     * function type before handing it to BoxWithConstraints.
     */
    @JvmStatic
    fun content(
        panelHeight: Float, onBack: () -> Unit, onOpenCatalog: () -> Unit, drawerState: K.w0_2, uiState: State<ReaderUiState>,
        textToSpeech: MutableState<TextToSpeech?>, textFieldValue: MutableState<TextFieldValue>, selectionMode: MutableState<Boolean>,
        isSpeaking: MutableState<Boolean>, speechSegments: MutableState<List<SentenceSpan>>, sentenceIndex: MutableState<Int>,
        speechChapterId: MutableState<String?>, sentenceTexts: MutableState<List<String>>, speechActive: MutableState<Boolean>,
        quoteChapterId: MutableState<String?>, selectedQuote: MutableState<SelectionNote?>, searchQuery: MutableState<String>,
        searchResults: MutableState<List<Any>>, searchLoading: MutableState<Boolean>, showShareSheet: MutableState<Boolean>,
        showSearchSheet: MutableState<Boolean>, showChapterComment: MutableState<Boolean>, showCommentList: MutableState<Boolean>,
        selectionItems: MutableState<List<Any>>, selectedParagraph: MutableState<Pair<Int, String>?>,
        showConfirmDialog: MutableState<Boolean>, pendingAction: MutableState<Any?>, coroutineScope: CoroutineScope,
        highlights: X.t_2, context: Context, handler: Handler, bookId: String, textToolbar: ToolbarController,
        viewModel: ReaderViewModel, palette: ReaderPalette, systemTextToolbar: TextToolbar,
    ): Any {
        // One ReaderSpeechContent is built for each call to content, and the returned object holds
        // on to it. Every later invoke therefore draws this same instance, and it reads and writes
        // the MutableState objects the caller passed in.
        val speech = ReaderSpeechContent(
            panelHeight.dp, onBack, onOpenCatalog, drawerState, uiState, textToSpeech, textFieldValue, selectionMode, isSpeaking,
            speechSegments, sentenceIndex, speechChapterId, sentenceTexts, speechActive, quoteChapterId, selectedQuote, searchQuery,
            searchResults, searchLoading, showShareSheet, showSearchSheet, showChapterComment, showCommentList, selectionItems,
            selectedParagraph, showConfirmDialog, pendingAction, coroutineScope, highlights, context, handler, bookId, textToolbar,
            viewModel, palette, systemTextToolbar,
        )
        // A plain Function3 that BoxWithConstraints calls with its scope (a composable lambda literal here is not one).
        return object : (BoxWithConstraintsScope, Composer, Int) -> Unit {
            // BoxWithConstraints calls this with its own scope, the composer of the current
            // composition and a change mask. The composer is handed on to drawWith.
            override fun invoke(scope: BoxWithConstraintsScope, composer: Composer, changed: Int) {
                // with(speech) puts Content, a member extension of ReaderSpeechContent, in reach,
                // so scope.Content() runs it with the box's scope as receiver.
                drawWith(composer) { with(speech) { scope.Content() } }
            }
        }
    }

    /** The theme's page colour, packed, for Java (Color is a value class there). */
    @JvmStatic
    fun background(palette: ReaderPalette): Long = palette.background.value.toLong()
}
