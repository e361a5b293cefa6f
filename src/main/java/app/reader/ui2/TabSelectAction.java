/*
 * Selects a booklist category on BooklistViewModel2 when invoked: kind 0 picks "all", kind 1 picks
 * "official", and any other kind picks "mine".
 */
package app.reader.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class TabSelectAction implements Function0 {
    public final int kind;
    public final BooklistViewModel2 tabSwitcher;

    /**
     * The kind is fixed at construction, so one instance always selects the same category.
     */
    public TabSelectAction(BooklistViewModel2 tabSwitcher, int kind) {
        this.kind = kind;
        this.tabSwitcher = tabSwitcher;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                tabSwitcher.selectCategory("all");
                return Unit.INSTANCE;
            case 1:
                tabSwitcher.selectCategory("official");
                return Unit.INSTANCE;
            default:
                tabSwitcher.selectCategory("mine");
                return Unit.INSTANCE;
        }
    }
}
