/*
 * Builds two shared a_2 values once at class load: one from BookComposableActions.searchHintText
 * and one from ButtonContents.emptyState, each with its own fixed int.
 */
package app.reader.ui2;

import V.a_2;

public abstract class BookCommonComposables {
    public static final a_2 emptyStateContent;
    public static final a_2 searchBarContent;

    static {
        searchBarContent = new a_2(-1640344562, BookComposableActions.searchHintText, false);
        emptyStateContent = new a_2(-1267918984, ButtonContents.emptyState, false);
    }
}
