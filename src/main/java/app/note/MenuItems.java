package app.note;

/**
 * Holds fifteen shared V.a_2 instances, created once at class load. Each pairs a fixed int key
 * with one MenuAction or PlazaItemContent lambda and false. The class is abstract and has only
 * static fields, so it works as a holder and its members are read directly.
 */
public abstract class MenuItems {
    public static final V.a_2 backItem = new V.a_2(-88770651, MenuAction.BACK, false);
    public static final V.a_2 homeItem = new V.a_2(601638161, MenuAction.DEFAULT, false);
    public static final V.a_2 shareItem = new V.a_2(-216302095, PlazaItemContent.BUILTIN_ITEM, false);
    public static final V.a_2 copyItem = new V.a_2(-734509158, PlazaItemContent.BROADCAST_ITEM, false);
    public static final V.a_2 noteItem = new V.a_2(-96835082, PlazaItemContent.SECTION_DIVIDER, false);
    public static final V.a_2 highlightItem = new V.a_2(1970105197, PlazaItemContent.EMPTY_AD_HINT, false);
    public static final V.a_2 underlineItem = new V.a_2(-476256426, PlazaItemContent.BUILTIN_NOT_REMOVABLE, false);
    public static final V.a_2 lineItem = new V.a_2(-631520115, PlazaItemContent.INSTALLED_ITEM, false);
    public static final V.a_2 bookmarkItem = new V.a_2(-56760655, PlazaItemContent.EMPTY_INSTALLED_HINT, false);
    public static final V.a_2 editItem = new V.a_2(1050340518, PlazaItemContent.UNINSTALL_BUTTON, false);
    /**
     * The label items for plugin name, excerpt and selection menu take their content from
     * MenuAction's text branches. deleteItem uses the delete icon branch, and most other items
     * draw from PlazaItemContent.
     */
    public static final V.a_2 pluginNameItem = new V.a_2(-560121896, MenuAction.PLUGIN_NAME, false);
    public static final V.a_2 excerptItem = new V.a_2(-353517590, MenuAction.EXCERPT, false);
    public static final V.a_2 selectionMenuItem = new V.a_2(-908008749, MenuAction.SELECTION_MENU, false);
    public static final V.a_2 extraItem = new V.a_2(1472928638, PlazaItemContent.EDIT_BUTTON, false);
    public static final V.a_2 deleteItem = new V.a_2(200489889, MenuAction.DELETE, false);
}
