/*
 * Zero-argument callback that restarts speech in the reader from one of two sources, chosen by the
 * constructor that built it. The toolbar constructor (kind 0) reads the system clipboard, finds
 * the trimmed clip in the loaded text, hands the chapter, offset and text to
 * ReaderSpeechContent.updateSegments and then hides the toolbar. The state constructor (kind 1)
 * starts speech at the start of the text field selection in bodyText, then sets a flag to false
 * and collapses the selection. Both paths write into the same segment, scope, mode, subscription
 * and offset states.
 */
package app.reader;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import java.util.Iterator;
import java.util.List;

import androidx.compose.runtime.MutableState;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.text.input.TextFieldValue;
import strings.StringUtils;
import text.SelectionDefaults;
import textinput.TextState;

public final class ClipboardPasteAction implements Function0 {
    /**
     * 0 selects the clipboard path and 1 the selection path; only the constructors set it.
     */
    public final int kind;
    public final MutableState $fieldState;
    public final String $bodyText;
    public final MutableState $uiState;
    public final MutableState $segments;
    public final MutableState $currentSegment;
    public final MutableState $activeScope;
    public final MutableState $ttsMode;
    public final MutableState $ttsSubscription;
    public final MutableState $speechOffset;
    /**
     * Holds the ToolbarController when kind is 0 and a MutableState when kind is 1. invoke casts
     * it according to kind, so a mismatched object throws ClassCastException.
     */
    public final Object $toolbarOrState;
    public final ReaderViewModel $viewModel;
    /**
     * Holds the Context on the clipboard path and a MutableState that is set to false on the
     * selection path, cast by kind in the same way as toolbarOrState.
     */
    public final Object $contextOrFlag;

    /**
     * Selection-path constructor: every argument is stored as given and kind is fixed to 1.
     */
    public ClipboardPasteAction(MutableState fieldState, String bodyText, MutableState uiState, MutableState segments, MutableState currentSegment, MutableState activeScope, MutableState ttsMode, MutableState ttsSubscription, MutableState speechOffset, MutableState toolbarOrState, ReaderViewModel viewModel, MutableState contextOrFlag) {
        this.kind = 1;
        this.$fieldState = fieldState;
        this.$bodyText = bodyText;
        this.$uiState = uiState;
        this.$segments = segments;
        this.$currentSegment = currentSegment;
        this.$activeScope = activeScope;
        this.$ttsMode = ttsMode;
        this.$ttsSubscription = ttsSubscription;
        this.$speechOffset = speechOffset;
        this.$toolbarOrState = toolbarOrState;
        this.$viewModel = viewModel;
        this.$contextOrFlag = contextOrFlag;
    }

    // clipboardHost is accepted but not kept; the system clipboard is read through the context.
    public ClipboardPasteAction(ToolbarController toolbarController, Context context, androidx.compose.ui.platform.ClipboardManager clipboardHost, String bodyText, ReaderViewModel viewModel, MutableState fieldState, MutableState uiState, MutableState segments, MutableState currentSegment, MutableState activeScope, MutableState ttsMode, MutableState ttsSubscription, MutableState speechOffset) {
        // Clipboard-path constructor: kind is fixed to 0, and the toolbar and context go into the
        // shared Object fields.
        this.kind = 0;
        this.$toolbarOrState = toolbarController;
        this.$contextOrFlag = context;
        this.$bodyText = bodyText;
        this.$viewModel = viewModel;
        this.$fieldState = fieldState;
        this.$uiState = uiState;
        this.$segments = segments;
        this.$currentSegment = currentSegment;
        this.$activeScope = activeScope;
        this.$ttsMode = ttsMode;
        this.$ttsSubscription = ttsSubscription;
        this.$speechOffset = speechOffset;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                ToolbarController toolbarController = (ToolbarController) this.$toolbarOrState;
                // The controller's copy callback runs before the clipboard is read.
                Function0 action = toolbarController.copyCallback;
                if (action != null) {
                    action.invoke();
                }
                // getSystemService can return null or an object of another type, and anything that
                // is not a ClipboardManager leaves clipText empty.
                Object systemService = ((Context) this.$contextOrFlag).getSystemService("clipboard");
                ClipboardManager clipboardManager = systemService instanceof ClipboardManager ? (ClipboardManager) systemService : null;
                String clipText = "";
                if (clipboardManager != null) {
                    ClipData primaryClip = clipboardManager.getPrimaryClip();
                    if (primaryClip != null) {
                        // Only the first clip item is read. A missing item, or an item whose text
                        // is null, also leaves clipText empty.
                        ClipData.Item itemAt = primaryClip.getItemAt(0);
                        if (itemAt != null) {
                            CharSequence text = itemAt.getText();
                            if (text != null) {
                                clipText = text.toString();
                            }
                        }
                    }
                }
                // After trimming, a clip of only whitespace takes the blank branch, and
                // surrounding spaces do not prevent a match: "  hello " is searched as "hello".
                String trimmed = StringUtils.trim(clipText).toString();
                ReaderViewModel viewModel = this.$viewModel;
                MutableState uiState = this.$uiState;
                MutableState fieldState = this.$fieldState;
                MutableState segments = this.$segments;
                MutableState currentSegment = this.$currentSegment;
                MutableState activeScope = this.$activeScope;
                MutableState ttsMode = this.$ttsMode;
                MutableState ttsSubscription = this.$ttsSubscription;
                MutableState speechOffset = this.$speechOffset;
                // With nothing to paste, speech restarts from the current text. If the text is
                // blank too, only fieldState is set to false.
                if (StringUtils.isBlank(trimmed)) {
                    String currentText = viewModel.currentText();
                    if (StringUtils.isBlank(currentText)) {
                        List fontSizes = ReaderContent.getFontSizes();
                        fieldState.setValue(Boolean.FALSE);
                    } else {
                        List fontSizes = ReaderContent.getFontSizes();
                        // Speech restarts at offset 0 of the current text, within the current
                        // chapter.
                        ReaderSpeechContent.updateSegments(segments, currentSegment, activeScope, ttsMode, fieldState, ttsSubscription, speechOffset, viewModel, uiState, 0, currentText, ((ReaderUiState) uiState.getValue()).getChapterId());
                    }
                } else {
                    List fontSizes = ReaderContent.getFontSizes();
                    Triple match;
                    // In continuous scroll, the loaded chapters are scanned. Otherwise only this
                    // screen's body text is searched.
                    if (((ReaderUiState) uiState.getValue()).isContinuous()) {
                        // First chapter whose content contains the pasted text, else the current title.
                        Iterator iterator = ((ReaderUiState) uiState.getValue()).getChapters().iterator();
                        while (true) {
                            if (iterator.hasNext()) {
                                ChapterBlock chapterBlock = (ChapterBlock) iterator.next();
                                // The search starts at index 0 of each chapter's content. A
                                // negative result means the text was not found, and the loop moves
                                // on to the next chapter.
                                int index = StringUtils.indexOf(chapterBlock.getContent(), trimmed, 0, false, 6);
                                if (index >= 0) {
                                    // Example: with chapters A "intro" and B "say hello" and the
                                    // clip "hello", A is skipped and B yields (B's id, 4, B's
                                    // content). Once match is set, the loop reaches break.
                                    match = new Triple(chapterBlock.getId(), Integer.valueOf(index), chapterBlock.getContent());
                                } else {
                                    match = null;
                                }
                                if (match == null) {
                                    continue;
                                }
                            } else {
                                // The iterator ran out with no hit, so match stays null and the
                                // fallback below fills it.
                                match = null;
                            }
                            if (match == null) {
                                String currentText = viewModel.currentText();
                                // Math.max clamps a negative not-found result to 0, so speech
                                // starts at the beginning of the text rather than at a negative
                                // offset.
                                match = new Triple(((ReaderUiState) uiState.getValue()).getChapterId(), Integer.valueOf(Math.max(0, StringUtils.indexOf(currentText, trimmed, 0, false, 6))), currentText);
                            }
                            break;
                        }
                    } else {
                        String bodyText = this.$bodyText;
                        // On this path the chapter id is always the current one, and the offset is
                        // clamped to 0 in the same way as the fallback above.
                        match = new Triple(((ReaderUiState) uiState.getValue()).getChapterId(), Integer.valueOf(Math.max(0, StringUtils.indexOf(bodyText, trimmed, 0, false, 6))), bodyText);
                    }
                    String chapterId = (String) match.getFirst();
                    int offset = ((Number) match.getSecond()).intValue();
                    String matchText = (String) match.getThird();
                    // The view model's current chapter is switched to the matched one before the
                    // segments are rebuilt from matchText at offset. Outside continuous scroll,
                    // this sets the chapter it already holds.
                    viewModel.setCurrentChapter(chapterId);
                    ReaderSpeechContent.updateSegments(segments, currentSegment, activeScope, ttsMode, fieldState, ttsSubscription, speechOffset, viewModel, uiState, offset, matchText, chapterId);
                }
                // hide runs on every outcome of the clipboard path, including the case where both
                // the clip and the text are blank.
                toolbarController.hide();
                return unit;
            }
            default: {
                MutableState fieldState = this.$fieldState;
                // selection packs two ints into one long: the start is in the high 32 bits and the
                // end in the low 32 bits.
                long selection = TextState.selection((TextFieldValue) fieldState.getValue());
                int count = SelectionDefaults.count;
                int start = (int) (selection >> 32);
                // Speech runs only for a forward, non-empty selection. Start 5 and end 12 begins
                // speech at offset 5, while a collapsed pair (5, 5) or a start above the end
                // returns with all state untouched.
                if (start < ((int) (selection & 0xffffffffL))) {
                    List fontSizes = ReaderContent.getFontSizes();
                    MutableState uiState = this.$uiState;
                    String chapterId = ((ReaderUiState) uiState.getValue()).getChapterId();
                    // Here toolbarOrState fills the argument position that the clipboard path
                    // fills with fieldState, and bodyText is spoken from the selection start
                    // within the current chapter.
                    ReaderSpeechContent.updateSegments(this.$segments, this.$currentSegment, this.$activeScope, this.$ttsMode, this.$ttsSubscription, this.$speechOffset, (MutableState) this.$toolbarOrState, this.$viewModel, uiState, start, this.$bodyText, chapterId);
                    ((MutableState) this.$contextOrFlag).setValue(Boolean.FALSE);
                    // The field value is replaced with a copy that takes
                    // SelectionDefaults.collapsed as its selection, after the flag state has been
                    // set to false.
                    fieldState.setValue(TextState.copy((TextFieldValue) fieldState.getValue(), null, SelectionDefaults.collapsed, 5));
                }
                return unit;
            }
        }
    }
}
