package app.reader;

import D2.Function2;
import N.Composer;
import Y1.ReaderSettings;
import p2.ReaderTheme;
import java.util.List;
import r2.Unit;

/**
 * One class serves two composables, with $title as the selector: 0 from the chapter-header
 * constructor and 1 from the search-results constructor. The Object fields hold different types
 * depending on which constructor ran.
 */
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
        // Every value other than 0 goes to SearchResults. The casts in each branch succeed only if
        // the matching constructor filled the fields.
        switch (this.$title) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The stored flags get their lowest bit set before being passed on, so 4 is sent
                // as 5.
                ReaderContent.ChapterHeader((ChapterInfo) this.$enabled, (ReaderTheme) this.$kind, (ReaderSettings) this.$onClick, this.$items, (G2.d_2) this.$modifier, this.$theme, composer, N.d_2.b0(this.$flags | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                ReaderContent.SearchResults((String) this.$enabled, (D2.c_2) this.$kind, this.$theme, this.$items, (D2.c_2) this.$onClick, (D2.a_2) this.$modifier, composer2, N.d_2.b0(this.$flags | 1));
                return Unit.INSTANCE;
        }
    }

    public CommentBarContent(String str, D2.c_2 action1, List list, boolean z, D2.c_2 action12, D2.a_2 action, int i) {
        this.$title = 1;
        this.$enabled = str;
        this.$kind = action1;
        this.$theme = list;
        this.$items = z;
        this.$onClick = action12;
        this.$modifier = action;
        this.$flags = i;
    }

    public CommentBarContent(ChapterInfo chapterInfo, ReaderTheme readerTheme, ReaderSettings readerSettings, boolean z, G2.d_2 range, List list, int i) {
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
