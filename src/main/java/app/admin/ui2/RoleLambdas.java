/*
 * Holds one shared V.a_2 built from an integer, AdminDialogButtons.adminFunctionItem and false.
 */
package app.admin.ui2;

public abstract class RoleLambdas {

    public static final V.a_2 roleLambda = new V.a_2(1607462822, AdminDialogButtons.adminFunctionItem, false);

}
