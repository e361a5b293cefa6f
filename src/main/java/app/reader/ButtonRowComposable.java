/*
 * Adapts a Compose (Composer, Int) lambda into one call of ReaderScreens2.showBookEntry. The call
 * receives the title, subtitle, level, tag, enabled flag, both click handlers, nested content,
 * width and height captured at construction. The composeState argument is never read. The composer
 * is cast and forwarded, and the integer after it is computed from width.
 */
package app.reader;

import app.reader.ui.ReaderScreens2;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonRowComposable implements Function2 {
    public final int level;
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function2 content;
    public final int height;
    public final int width;
    public final String tag;

    public ButtonRowComposable(
            String title,
            String subtitle,
            int level,
            String tag,
            boolean enabled,
            Function0 onClick,
            Function0 onLongClick,
            Function2 content,
            int width,
            int height
    ) {
        this.title = title;
        this.subtitle = subtitle;
        this.level = level;
        this.tag = tag;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.content = content;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object composer, Object composeState) {
        Composer composer2 = (Composer) composer;

        // The lowest bit of width is forced on before the value goes to N.d_2.b0: width 4 becomes
        // 5, and width 5 stays 5. The result fills the argument slot right after the composer, and
        // height follows it.
        int j = N.d_2.b0(this.width | 0x1);

        Function2 content = this.content;
        int height = this.height;

        ReaderScreens2.showBookEntry(
                this.title,
                this.subtitle,
                this.level,
                this.tag,
                this.enabled,
                this.onClick,
                this.onLongClick,
                content,
                composer2,
                j,
                height
        );

        return kotlin.Unit.INSTANCE;
    }
}
