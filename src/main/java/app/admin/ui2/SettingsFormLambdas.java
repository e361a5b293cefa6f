/*
 * Holds eleven shared V.a_2 instances, each built from an integer, a member and false. Seven wrap
 * AdminDialogButtons members and four wrap LabelComposables members. The field names do not match
 * what they wrap, so read the second argument.
 */
package app.admin.ui2;

public abstract class SettingsFormLambdas {

    public static final V.a_2 settingsTitleLambda = new V.a_2(615691699, AdminDialogButtons.gotItRoleTextButton, false);
    public static final V.a_2 settingsBodyLambda = new V.a_2(-669807205, AdminDialogButtons.changeBookTextButton, false);
    public static final V.a_2 settingsNameLambda = new V.a_2(-257353416, AdminDialogButtons.newRoleButton, false);
    /**
     * settingsEmailLambda wraps searchLabel (case 9). settingsThemeLambda, settingsLevelLambda and
     * settingsLogoutLambda wrap LabelComposables cases 10, 7 and 8.
     */
    public static final V.a_2 settingsEmailLambda = new V.a_2(-1307189264, LabelComposables.searchLabel, false);
    public static final V.a_2 settingsPhoneLambda = new V.a_2(840584857, AdminDialogButtons.searchRoleButton, false);
    public static final V.a_2 settingsAddressLambda = new V.a_2(1273926922, AdminDialogButtons.editRoleDialogButton, false);
    public static final V.a_2 settingsRoleLambda = new V.a_2(-800731469, AdminDialogButtons.deleteRoleTextButton, false);
    public static final V.a_2 settingsLanguageLambda = new V.a_2(1224049771, AdminDialogButtons.cancelRoleDialogButton, false);
    public static final V.a_2 settingsThemeLambda = new V.a_2(952774933, LabelComposables.roleNameLabel, false);
    public static final V.a_2 settingsLevelLambda = new V.a_2(-721945218, LabelComposables.optionalCoverLabel, false);
    public static final V.a_2 settingsLogoutLambda = new V.a_2(-2101730531, LabelComposables.introLabel, false);

}
