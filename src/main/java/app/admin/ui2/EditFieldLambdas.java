/*
 * Holds seven shared V.a_2 instances, each built from an integer, a member and false. Five wrap
 * AdminDialogButtons members and two wrap LabelComposables members.
 */
package app.admin.ui2;

public abstract class EditFieldLambdas {

    public static final V.a_2 titleLambda = new V.a_2(323450747, AdminDialogButtons.gotItTextButton, false);
    public static final V.a_2 bodyLambda = new V.a_2(1042838620, AdminDialogButtons.newAnnouncementButton, false);
    public static final V.a_2 authorLambda = new V.a_2(-554668946, AdminDialogButtons.editTextButton, false);
    public static final V.a_2 coverLambda = new V.a_2(-349896475, AdminDialogButtons.deleteTextButton, false);
    public static final V.a_2 introLambda = new V.a_2(710784068, AdminDialogButtons.cancelTextButton, false);
    /**
     * metadataLambda wraps titleLabel (case 0) and roleNameLambda wraps bodyLabel (case 1), not
     * the labels their names suggest.
     */
    public static final V.a_2 metadataLambda = new V.a_2(1506780890, LabelComposables.titleLabel, false);
    public static final V.a_2 roleNameLambda = new V.a_2(-662257519, LabelComposables.bodyLabel, false);

}
