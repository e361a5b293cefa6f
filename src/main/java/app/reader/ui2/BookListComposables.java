/*
 * Builds fifteen shared a_2 values once at class load, each from a fixed int and one
 * BookComposableActions instance, so that instance's index decides what reaches the composer;
 * reading any field first initializes BookComposableActions.
 */
package app.reader.ui2;

import V.a_2;

public abstract class BookListComposables {
    public static final a_2 addBookActionContent;
    public static final a_2 addListIconContent;
    public static final a_2 deleteListButtonContent;
    public static final a_2 deleteListIconContent;
    public static final a_2 editListBarContent;
    public static final a_2 editNoteFieldContent;
    public static final a_2 recommendReasonFieldContent;
    public static final a_2 removeFromListButtonContent;
    public static final a_2 removeFromListIconContent;
    public static final a_2 reportActionContent;
    public static final a_2 tabAllContent;
    public static final a_2 tabExtraContent;
    public static final a_2 tabFallbackContent;
    public static final a_2 tabMineContent;
    public static final a_2 tabOfficialContent;

    // The tab/extra/fallback blocks are BookComposableActions 19-23 (ButtonContents is a composable, not a holder).
    static {
        editListBarContent = new a_2(2070918306, BookComposableActions.editListIcon, false);
        deleteListIconContent = new a_2(1234880779, BookComposableActions.deleteListIcon, false);
        reportActionContent = new a_2(1286771833, BookComposableActions.reportIcon, false);
        tabAllContent = new a_2(-1376720106, BookComposableActions.allTabText, false);
        addBookActionContent = new a_2(1437863275, BookComposableActions.addBookText, false);
        addListIconContent = new a_2(-2140504722, BookComposableActions.addIcon, false);
        tabOfficialContent = new a_2(-334531138, BookComposableActions.officialTabText, false);
        tabMineContent = new a_2(-1149404995, BookComposableActions.mineTabText, false);
        // tabExtraContent gets index 22, which makes the same call as deleteListButtonContent's
        // index 2: the text "删除书单" in AppColors.accent.
        tabExtraContent = new a_2(864440383, BookComposableActions.deleteListActionText, false);
        deleteListButtonContent = new a_2(1256109956, BookComposableActions.deleteListText, false);
        // Index 3 passes EditIcons.editIcon() with the description "编辑备注" and the 16 modifier to
        // E0_2.a.
        editNoteFieldContent = new a_2(-2129266247, BookComposableActions.editNoteIcon, false);
        // These two share the same icon, description and modifier and differ only in colour:
        // AppColors.error for removeFromListButtonContent, AppColors.muted for
        // removeFromListIconContent.
        removeFromListButtonContent = new a_2(188251104, BookComposableActions.removeFromListErrorIcon, false);
        removeFromListIconContent = new a_2(1210330768, BookComposableActions.removeFromListMutedIcon, false);
        recommendReasonFieldContent = new a_2(-1885414255, BookComposableActions.recommendReasonText, false);
        // Index 23 has no case of its own, so this value goes through the default branch: the edit
        // icon with the 18 modifier in AppColors.muted.
        tabFallbackContent = new a_2(686409723, BookComposableActions.editListButtonIcon, false);
    }
}
