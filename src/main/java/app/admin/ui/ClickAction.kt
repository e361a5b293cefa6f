package app.admin.ui

import N.e0_2
import app.account.AuthMode
import app.update.Idle

/**
 * The click actions of UpdateScreenContent / UpdateDialogContent: kind 7 selects the login form and kind 8 the
 * register form in [first] (the AuthMode state). Kind 0, the update dialog's 检查更新 icon ([first] the address,
 * [second] the update state), starts over: the state goes back to idle, so the dialog's button offers 检查 again (guess).
 * Kind 5 (UpdateDialogContent 1's button, which no dialog draws: the update dialog's 关闭 is MenuScreenContent's) has a
 * body nothing in the tree describes; it is not built.
 */
class ClickAction(
    @JvmField val first: e0_2,
    @JvmField val second: e0_2,
    @JvmField val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> second.value = Idle
            7 -> first.value = AuthMode.LOGIN
            8 -> first.value = AuthMode.REGISTER
            else -> throw UnsupportedOperationException("ClickAction kind $kind")
        }
        return Unit
    }
}
