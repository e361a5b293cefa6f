/*
 * A one-argument gesture callback that takes an Offset, computes a float from it with f0.c_2.d,
 * and passes that float with the eleven captured values to ReaderSpeechContent.handleSeekGesture.
 * Every kind makes the same call, so kind does not change the result.
 */
package app.reader;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import functions.Action1;
import kotlinx.coroutines.CoroutineScope;

public final class SelectionAction implements Action1 {
    public final float seekAmount;
    public final int kind;
    public final ScrollState chapterSource;
    public final float panelHeight;
    public final MutableState progressState;
    public final LazyListState pageList;
    public final CoroutineScope chapterCallbacks;
    public final PagerState pageSource;
    public final MutableState selectedState;
    public final ReaderViewModel owner;
    public final MutableState fontState;
    public final boolean enabled;

    /**
     * Several parameters fill fields with other names: segments goes to progressState, pageState
     * to pageList, threshold to panelHeight and showControls to selectedState. Apart from type,
     * which comes last, the parameter order matches the argument order of handleSeekGesture.
     */
    public SelectionAction(
            ReaderViewModel vm,
            float amount,
            MutableState segments,
            PagerState pageSource,
            CoroutineScope chapterCallbacks,
            MutableState fontState,
            boolean enabled,
            ScrollState chapterSource,
            LazyListState pageState,
            float threshold,
            MutableState showControls,
            int type
    ) {
        this.kind = type;
        this.owner = vm;
        this.seekAmount = amount;
        this.progressState = segments;
        this.pageSource = pageSource;
        this.chapterCallbacks = chapterCallbacks;
        this.fontState = fontState;
        this.enabled = enabled;
        this.chapterSource = chapterSource;
        this.pageList = pageState;
        this.panelHeight = threshold;
        this.selectedState = showControls;
    }

    @Override
    public final Object invoke(Object value) {
        // value must be an Offset; anything else throws ClassCastException before kind is checked.
        Offset thresholdHolder = (Offset) value;

        // All three branches are identical, including the default for any kind other than 0 or 1.
        // Fields are read at invoke time, so nothing differs between them.
        switch (this.kind) {
            case 0:
                // Only the float computed from the Offset reaches handleSeekGesture; the Offset
                // itself is not passed on.
                float downY = f0.c_2.d(thresholdHolder);
                ReaderSpeechContent.handleSeekGesture(this.owner, this.seekAmount, this.progressState, this.pageSource, this.chapterCallbacks, this.fontState, this.enabled, this.chapterSource, this.pageList, this.panelHeight, this.selectedState, downY);
                return kotlin.Unit.INSTANCE;
            case 1:
                float downY2 = f0.c_2.d(thresholdHolder);
                ReaderSpeechContent.handleSeekGesture(this.owner, this.seekAmount, this.progressState, this.pageSource, this.chapterCallbacks, this.fontState, this.enabled, this.chapterSource, this.pageList, this.panelHeight, this.selectedState, downY2);
                return kotlin.Unit.INSTANCE;
            default:
                float downY3 = f0.c_2.d(thresholdHolder);
                ReaderSpeechContent.handleSeekGesture(this.owner, this.seekAmount, this.progressState, this.pageSource, this.chapterCallbacks, this.fontState, this.enabled, this.chapterSource, this.pageList, this.panelHeight, this.selectedState, downY3);
                return kotlin.Unit.INSTANCE;
        }
    }
}
