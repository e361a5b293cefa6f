/*
 * Holds eleven shared V.a_2 instances, each built from an integer, a member of AdminDialogButtons
 * or LabelComposables, and false. Six wrap AdminDialogButtons members and five wrap
 * LabelComposables members. The field names do not describe what they wrap, so go by the second
 * argument.
 */
package app.admin.ui2;

public abstract class BookFormLambdas {

    /**
     * searchKeywordLambda wraps the got-it dialog button, and sizeLambda below wraps
     * bookNameLabel, which is case 6 of LabelComposables.
     */
    public static final V.a_2 searchKeywordLambda = new V.a_2(97323377, AdminDialogButtons.gotItDialogButton, false);
    public static final V.a_2 nameLabelLambda = new V.a_2(-810328833, LabelComposables.searchHintLabel, false);
    public static final V.a_2 descriptionLambda = new V.a_2(-166884490, AdminDialogButtons.searchButton, false);
    public static final V.a_2 publisherLambda = new V.a_2(1664560165, AdminDialogButtons.nextPageButton, false);
    public static final V.a_2 priceLambda = new V.a_2(1491125456, AdminDialogButtons.roleTextButton, false);
    public static final V.a_2 categoryLambda = new V.a_2(1999408711, AdminDialogButtons.editRoleTextButton, false);
    public static final V.a_2 tagLambda = new V.a_2(471389961, AdminDialogButtons.cancelRoleTextButton, false);
    public static final V.a_2 languageLambda = new V.a_2(-1107286322, LabelComposables.metadataLabel, false);
    public static final V.a_2 sizeLambda = new V.a_2(-143021153, LabelComposables.bookNameLabel, false);
    public static final V.a_2 pageCountLambda = new V.a_2(561232470, LabelComposables.authorLabel, false);
    public static final V.a_2 dateLambda = new V.a_2(2033511063, LabelComposables.coverUrlLabel, false);

}
