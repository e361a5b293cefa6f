/*
 * Turns integer key codes arriving from a flow into read-aloud navigation steps. Code 25 calls
 * ReaderSpeechContent.advanceSegment and code 24 calls ReaderSpeechContent.rewindSegment, each
 * given the states, scope and view model captured at construction. Any other code is ignored. Both
 * calls take the same values except one MutableState: advancing gets pageState3 and rewinding gets
 * pageState2, so these two must not be swapped.
 */
package app.reader;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

public final class ActionCollector implements FlowCollector {
    public final float fontSize;
    public final MutableState pageState;
    public final ReaderViewModel owner;
    public final PagerState settings;
    public final CoroutineScope scope;
    public final MutableState pageState2;
    public final LazyListState ttsEngine;
    public final boolean enabled;
    public final ScrollState style;
    public final MutableState pageState3;

    /**
     * The constructor only stores its ten arguments. Parameter order differs from field order, so
     * callers must follow the parameter list, not the field declarations.
     */
    public ActionCollector(
            MutableState pageState,
            PagerState settings,
            CoroutineScope scope,
            ReaderViewModel owner,
            MutableState pageState2,
            boolean enabled,
            ScrollState style,
            LazyListState ttsEngine,
            float fontSize,
            MutableState pageState3
    ) {
        this.pageState = pageState;
        this.settings = settings;
        this.scope = scope;
        this.owner = owner;
        this.pageState2 = pageState2;
        this.enabled = enabled;
        this.style = style;
        this.ttsEngine = ttsEngine;
        this.fontSize = fontSize;
        this.pageState3 = pageState3;
    }

    @Override
    public final Object emit(Object value, Continuation cont) {
        // 24 and 25 are the volume up and volume down key codes
        int command = ((Number) value).intValue();
        // Because 24 is tested first, the else branch is the rewind path. A code that is neither
        // 24 nor 25 passes through both tests and only Unit is returned.
        if (command != 24) {
            if (command == 25) {
                ReaderSpeechContent.advanceSegment(
                        this.fontSize,
                        this.pageState,
                        this.pageState3,
                        this.scope,
                        this.owner,
                        this.style,
                        this.ttsEngine,
                        this.settings,
                        this.enabled
                );
            }
        } else {
            ReaderSpeechContent.rewindSegment(
                    this.fontSize,
                    this.pageState,
                    this.pageState2,
                    this.scope,
                    this.owner,
                    this.style,
                    this.ttsEngine,
                    this.settings,
                    this.enabled
            );
        }
        // cont is never used; kotlin.Unit.INSTANCE is always returned.
        Unit result = kotlin.Unit.INSTANCE;
        return result;
    }
}
