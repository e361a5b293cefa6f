/*
 * Builds one of three composable pieces chosen by kind from the state holders loading and
 * authMode, returning Unit. Kind 0 draws an icon labelled 检查更新 with a stored click action. Kind 1
 * lays out login and register segments in the row scope it receives, and other kinds draw a button
 * label picked from both holders. Each kind first runs its own flag test and may stop after O().
 */
package app.admin.ui

import K.E0_2
import K.G2_2
import K.N3
import K.T2_2
import K.z2_2
import N.*
import N.W_2
import N.e0_2
import app.account.AuthMode
import app.account.AuthModeLabels
import g0.T_2
import theme.AppColors

/**
 * What loading holds depends on kind: kind 1 casts its value to AuthMode, the last kind to
 * Boolean, so each instance needs holders of the matching types; UpdateDialogContent passes its
 * versionText and updateState here.
 */
class UpdateScreenContent(
    @JvmField val loading: e0_2,
    @JvmField val authMode: e0_2,
    @JvmField val kind: Int,
) : D2.f_2 {
    override fun invoke(receiver: Any?, composer: Any?, changed: Any?): Any? {
        val empty: W_2 = N.l_2.a
        val unit = Unit
        when (kind) {
            0 -> {
                val composition = composer as N.m_2
                val flags = (changed as Number).toInt()
                if ((flags and 0x11) == 16) {
                    val skipping = composition as N.q_2
                    if (skipping.B()) {
                        skipping.O()
                        return unit
                    }
                }
                val icon = l3.l_2.v()
                val tint = AppColors.iconTint
                val modifier = Z.l_2.a
                val composerImpl = composition as N.q_2
                composerImpl.U(-1135433273)
                // ClickAction with code 0 is made only when K() returns N.l_2.a and is then stored
                // through e0.
                var onClick = composerImpl.K()
                if (onClick === empty) {
                    onClick = ClickAction(loading, authMode, 0)
                    composerImpl.e0(onClick)
                }
                val clickAction = onClick as D2.a_2
                composerImpl.p(false)
                E0_2.a(icon, "检查更新",
                        androidx.compose.foundation.layout.c_2.j(androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.f(modifier,
                        false, null, clickAction, 7), 6f), 26f), tint, composerImpl, 3120, 0)
            }
            1 -> {
                val rowScope = receiver as T2_2
                val composition = composer as N.m_2
                var flags = (changed as Number).toInt()
                // If bits 1 and 2 carry nothing about the receiver, f(rowScope) decides: true adds
                // 4, false adds 2. Example: flags 16 with f false becomes 18, which passes the
                // 0x13 test below, so with B() true only O() runs.
                if ((6 and flags) == 0) {
                    flags = flags or (if ((composition as N.q_2).f(rowScope)) 4 else 2)
                }
                if ((flags and 0x13) == 18) {
                    val skipping = composition as N.q_2
                    if (skipping.B()) {
                        skipping.O()
                        return unit
                    }
                }
                // Both segments compare loading.value with AuthMode constants, so exactly one is
                // selected when it holds LOGIN or REGISTER and neither otherwise.
                val loginSelected = (loading.value as AuthMode) == AuthMode.LOGIN
                val composerImpl = composition as N.q_2
                composerImpl.U(1833497254)
                var loginClick = composerImpl.K()
                if (loginClick === empty) {
                    loginClick = ClickAction(loading, authMode, 7)
                    composerImpl.e0(loginClick)
                }
                val onLoginClick = loginClick as D2.a_2
                composerImpl.p(false)
                val defaults = z2_2.a
                // z2_2.c gets 0 then 1, each with 2, for the login and register segments.
                val loginShape: T_2 = z2_2.c(0, 2, composerImpl)
                val loginLabel: V.a_2 = AuthModeLabels.login
                // segmentFlags keeps bits 1 to 3 of flags and sets 0x180: flags 18 gives 2 or
                // 0x180, that is 0x182, and both G2_2.a calls get it.
                val segmentFlags = (flags and 0xe) or 0x180
                G2_2.a(rowScope, loginSelected, onLoginClick, loginShape, null, false, null, null, null, null, loginLabel,
                        composerImpl, segmentFlags, 6)
                val registerSelected = (loading.value as AuthMode) == AuthMode.REGISTER
                composerImpl.U(1833507689)
                var registerClick = composerImpl.K()
                if (registerClick === empty) {
                    registerClick = ClickAction(loading, authMode, 8)
                    composerImpl.e0(registerClick)
                }
                val onRegisterClick = registerClick as D2.a_2
                composerImpl.p(false)
                G2_2.a(rowScope, registerSelected, onRegisterClick, z2_2.c(1, 2, composerImpl), null, false, null, null,
                        null, null, AuthModeLabels.register, composerImpl, segmentFlags, 6)
            }
            else -> {
                val composition = composer as N.m_2
                val flags = (changed as Number).toInt()
                if ((flags and 0x11) == 16) {
                    val skipping = composition as N.q_2
                    if (skipping.B()) {
                        skipping.O()
                        return unit
                    }
                }
                // loading true shows 处理中… whatever authMode holds; otherwise LOGIN shows 登录 and
                // any other mode 注册并登录.
                N3.b(if (loading.value as Boolean) "处理中…"
                        else if ((authMode.value as AuthMode) == AuthMode.LOGIN) "登录" else "注册并登录",
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composition, 0, 0,
                        131070)
            }
        }
        return unit
    }
}
