/*
 * Composable lambda that re-invokes ReaderContent.ChapterToolbar with the arguments captured at
 * construction. Both branches of kind make the same call, so kind does not change what is drawn.
 * The changed value from the composer is read and discarded, and the captured $$changed is used
 * instead.
 */
package app.reader;

import java.util.List;

import kotlin.Unit;
import functions.Action1;
import functions.SuspendFunction2;
import runtime.ComposeNodeHelper;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TextFieldLambda implements SuspendFunction2 {
    public final Function0 $onBack;
    public final Function0 $onNext;
    public final Function0 $onSearch;
    public final Function0 $onShare;
    public final Action1 $onSelect;
    public final List $items;
    public final int kind;
    public final int $$changed;
    public final boolean $enabled;

    public TextFieldLambda(boolean enabled, List items, Function0 onBack, Function0 onNext, Action1 onSelect, Function0 onShare, Function0 onSearch, int changed, int kind) {
        this.kind = kind;
        this.$enabled = enabled;
        this.$items = items;
        this.$onBack = onBack;
        this.$onNext = onNext;
        // onSelect is stored as an Action1 but cast to Function1 when passed on, so the object
        // given must implement both types or a ClassCastException follows.
        this.$onSelect = onSelect;
        this.$onShare = onShare;
        this.$onSearch = onSearch;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                Composer currentComposer = (Composer) composer;
                ((Number) changed).intValue();
                // The captured flags get bit 1 set before updateChangedFlags, so 4 becomes 5, and
                // the result is passed as ChapterToolbar's changed argument.
                ReaderContent.ChapterToolbar(this.$enabled, this.$items, (Function0) this.$onBack, (Function0) this.$onNext, (Function1) this.$onSelect, (Function0) this.$onShare, (Function0) this.$onSearch, currentComposer, ComposeNodeHelper.updateChangedFlags(this.$$changed | 1));
                break;
            }
            default: {
                Composer currentComposer = (Composer) composer;
                ((Number) changed).intValue();
                ReaderContent.ChapterToolbar(this.$enabled, this.$items, (Function0) this.$onBack, (Function0) this.$onNext, (Function1) this.$onSelect, (Function0) this.$onShare, (Function0) this.$onSearch, currentComposer, ComposeNodeHelper.updateChangedFlags(this.$$changed | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
