/*
 * Stores the arguments of one ReaderContent.HighlightedText call and replays them each time it is
 * invoked with a composer. The field names don't describe what they hold: $onCancel holds the
 * text, $state the selection, $items the theme, and $onSend the flags.
 */
package app.reader;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.theme.ReaderTheme;
import java.util.List;
import kotlin.Unit;
import app.selection.TextSelection;

public final class CommentHeaderContent implements Function2 {
    public final TextSelection $state;
    public final int $theme;
    public final float $title;
    public final ReaderTheme $items;
    public final String $onCancel;
    public final List $entries;
    public final int $onSend;
    public final Modifier $onShow;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The arguments follow the constructor's parameter order. The stored flags get bit 0 set
        // before going to N.d_2.b0; for example, 0 becomes 1. The Integer cast above fails if the
        // second argument is not an Integer.
        ReaderContent.HighlightedText(this.$onCancel, this.$entries, this.$state, this.$items, this.$theme, this.$title, this.$onShow, composer, N.d_2.b0(this.$onSend | 1));
        return Unit.INSTANCE;
    }

    public CommentHeaderContent(String str, List list, TextSelection range, ReaderTheme readerTheme, int i, float f, Modifier modifier, int i2) {
        this.$onCancel = str;
        this.$entries = list;
        this.$state = range;
        this.$items = readerTheme;
        this.$theme = i;
        this.$title = f;
        this.$onShow = modifier;
        this.$onSend = i2;
    }
}
