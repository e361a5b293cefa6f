/*
 * Replays PageContent with a stored title, page number and Modifier when invoked with a Composer.
 */
package app.reader.post;

import androidx.compose.runtime.Composer;
import runtime.ComposeNodeHelper;
import functions.SuspendFunction2;
import Y2.ComposablesKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class ReaderStateAction implements SuspendFunction2 {
    public ReaderStateAction(String str, int i, Modifier modifier, int i2, int i3) {
        this.title = str;
        this.page = i;
        this.state = modifier;
        this.mask = i2;
        this.position = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // mask gets bit 0 set before updateChangedFlags, while position is passed unchanged as the
        // final argument.
        int changed = ComposeNodeHelper.updateChangedFlags(this.mask | 1);
        int i = this.position;
        ComposablesKt.PageContent(this.title, this.page, this.state, composer, changed, i);
        return Unit.INSTANCE;
    }

    public final String title;
    public final int page;
    /**
     * Holds the Modifier passed as the third argument of PageContent.
     */
    public final Modifier state;
    public final int mask;
    public final int position;
}
