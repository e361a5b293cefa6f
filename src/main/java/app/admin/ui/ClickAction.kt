package app.admin.ui

import N.e0_2
import app.account.AuthMode

/**
 * The click actions of UpdateScreenContent / UpdateDialogContent: kind 7 selects the login form and kind 8 the
 * register form in [first] (the AuthMode state). Kinds 0 and 5 (the update dialog's top-bar icon and button) have
 * bodies that nothing in the tree describes; they are not built.
 */
class ClickAction(
    @JvmField val first: e0_2,
    @JvmField val second: e0_2,
    @JvmField val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            7 -> first.value = AuthMode.LOGIN
            8 -> first.value = AuthMode.REGISTER
            else -> throw UnsupportedOperationException("ClickAction kind $kind")
        }
        return Unit
    }
}
