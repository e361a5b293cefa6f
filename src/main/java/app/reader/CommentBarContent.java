/*
 * Stores the arguments for one of two ReaderContent composables and replays them when invoked with
 * a composer. A $title of 0 calls ChapterHeader, and any other value calls SearchResults. Each
 * constructor fixes $title and puts its parameters into the shared fields, which are untyped, so
 * invoke casts them back to the types that constructor accepted.
 */
package app.reader;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import app.settings.ReaderSettings;
import app.theme.ReaderTheme;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.selection.TextSelection;

public final class CommentBarContent implements Function2 {
    public final Object $enabled;
    public final int $flags;
    public final boolean $items;
    public final Object $kind;
    public final Object $modifier;
    public final Object $onClick;
    public final List $theme;
    public final int $title;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Field names don't match their contents. $enabled holds either the ChapterBlock or the
        // search string, and $kind holds either the theme or a Function1, depending on which
        // constructor ran.
        switch (this.$title) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Bit 0 is forced on in the stored flags before they go to N.d_2.b0. For example,
                // 6 becomes 7.
                ReaderContent.ChapterHeader((ChapterBlock) this.$enabled, (ReaderTheme) this.$kind, (ReaderSettings) this.$onClick, this.$items, (TextSelection) this.$modifier, this.$theme, composer, N.d_2.b0(this.$flags | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The arguments come out in the order of the first constructor's parameters:
                // $enabled, $kind, $theme, $items, $onClick, $modifier.
                ReaderContent.SearchResults((String) this.$enabled, (Function1) this.$kind, this.$theme, this.$items, (Function1) this.$onClick, (Function0) this.$modifier, composer2, N.d_2.b0(this.$flags | 1));
                return Unit.INSTANCE;
        }
    }

    public CommentBarContent(String str, Function1 action1, List list, boolean z, Function1 action12, Function0 action, int i) {
        // Setting 1 routes invoke to the SearchResults branch. The other constructor sets 0.
        this.$title = 1;
        this.$enabled = str;
        this.$kind = action1;
        this.$theme = list;
        this.$items = z;
        this.$onClick = action12;
        this.$modifier = action;
        this.$flags = i;
    }

    public CommentBarContent(ChapterBlock chapterInfo, ReaderTheme readerTheme, ReaderSettings readerSettings, boolean z, TextSelection range, List list, int i) {
        this.$title = 0;
        this.$enabled = chapterInfo;
        this.$kind = readerTheme;
        this.$onClick = readerSettings;
        this.$items = z;
        this.$modifier = range;
        this.$theme = list;
        this.$flags = i;
    }
}
