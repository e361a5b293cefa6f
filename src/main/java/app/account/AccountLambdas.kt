/*
 * Maps an integer id to one of twelve fixed composable bodies, each called with a composer and a
 * changed-flags integer. The companion creates one shared instance for each id from 0 to 11, and
 * callers pass those instances wherever a two-argument function returning Unit is expected. On
 * invoke, the id picks a branch; every branch first checks whether it may skip, and otherwise
 * emits its content through N3.b. Only branch 5 builds a layout of its own: a row of two children
 * followed by a nested column of three texts.
 */
package app.account

import K.N3
import K.U3
import K.V3
import K.Z_2
import K.b0_2
import s.q0_2
import N.*
import app.ui.helpers.a

/**
 * The id is the only state, so one instance per id can be shared by every caller; any id outside 0
 * to 10 reaches the else branch, which the field with id 11 uses.
 */
class AccountLambdas(@JvmField val id: Int): Function2<N.m_2, Int, Unit> {

	companion object {
		/**
		 * Each field below ties a name to the id its branch matches in invoke, so renumbering a
		 * field means moving its branch as well.
		 */
		@JvmField val accountLambdaLoginTitle = AccountLambdas(0)

		@JvmField val accountLambdaRegisterTitle = AccountLambdas(1)

		@JvmField val accountLambdaEmailLabel = AccountLambdas(2)

		@JvmField val accountLambdaPasswordHint = AccountLambdas(3)

		@JvmField val accountLambdaCrashLog = AccountLambdas(4)

		@JvmField val accountLambdaAbout = AccountLambdas(5)

		@JvmField val accountLambdaFollowSystem = AccountLambdas(6)

		@JvmField val accountLambdaLightTheme = AccountLambdas(7)

		@JvmField val accountLambdaDarkTheme = AccountLambdas(8)

		@JvmField val accountLambdaServerAddress = AccountLambdas(9)

		@JvmField val accountLambdaLogout = AccountLambdas(10)

		@JvmField val accountLambdaLogoutHint = AccountLambdas(11)
	}

	/**
	 * Each branch masks changed with 3. For changed = 6, 6 and 3 gives 2, so B() is consulted and
	 * may lead to O(). For changed = 7, the mask gives 3, and the content is always emitted.
	 */
	override fun invoke(composer: N.m_2, changed: Int) {
		when (id) {
			0 -> {
				// Skip when nothing changed and the composer allows skipping
				if ((changed and 3) == 2 && (composer as N.q_2).B()) {
					composer.O()
				} else {
					// Branches 0 to 4 and 6 to 11 differ only in the string they pass, with every
					// other argument identical, so a new label can copy this call and change the
					// text alone.
					N3.b("登录", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
						null, composer, 6, 0, 131070)
				}
			}
			1 -> {
				if ((changed and 3) == 2 && (composer as N.q_2).B()) {
					composer.O()
				} else {
					N3.b("注册", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
						null, composer, 6, 0, 131070)
				}
			}
			2 -> {
				if ((changed and 3) == 2 && (composer as N.q_2).B()) {
					composer.O()
				} else {
					N3.b("邮箱", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
						null, composer, 6, 0, 131070)
				}
			}
			3 -> {
				if ((changed and 3) == 2 && (composer as N.q_2).B()) {
					composer.O()
				} else {
					N3.b("密码（至少 8 位）", null, 0L, 0L, null, null, null, 0L, null,
						null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
				}
			}
			4 -> {
				if ((changed and 3) == 2 && (composer as N.q_2).B()) {
					composer.O()
				} else {
					N3.b("崩溃日志", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
						0, 0, null, null, composer, 6, 0, 131070)
				}
			}
			5 -> {
				if ((changed and 3) == 2 && (composer as N.q_2).B()) {
					composer.O()
				} else {
					// Row: logo image, spacer, then a column with app name, version and data source
					val verticalAlignment = Z.b_2.n
					val modifier = Z.l_2.a
					// The row's policy is built before any node is opened. Its key hash, locals
					// and modifier are captured next, so each can be written into the node right
					// after it opens.
					val rowPolicy = q0_2.b(s.k_2.a, verticalAlignment, composer, 48)
					val composerImpl = composer as N.q_2
					val rowKeyHash = composerImpl.P
					val rowLocals = composerImpl.m()
					val rowModifier = Z.a_2.d(composer, modifier)
					val createNode = y0.j_2.b
					// When O_3 holds, createNode is handed to l; otherwise h0() is called instead.
					// The setters that follow run in the same order on both paths.
					composerImpl.Y()
					if (composerImpl.O_3) {
						composerImpl.l(createNode)
					} else {
						composerImpl.h0()
					}
					val setMeasurePolicy = y0.j_2.f
					N.d_2.X(setMeasurePolicy, composer, rowPolicy)
					val setLocals = y0.j_2.e
					N.d_2.X(setLocals, composer, rowLocals)
					val setKeyHash = y0.j_2.g
					if (composerImpl.O_3 || composerImpl.K() != rowKeyHash) {
						l.a_2.j(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
					}
					val setModifier = y0.j_2.d
					N.d_2.X(setModifier, composer, rowModifier)

					// Two children, with 64 and 14 passed into their modifiers, come before the
					// nested column starts.
					app.ui.helpers.D_2.a(app.ui.helpers.D_2.s(androidx.compose.foundation.layout.c_2.j(modifier, 64f), z.e_2.a), w0.i_2.a, composer, 3126)
					s.c_2.b(composer, androidx.compose.foundation.layout.c_2.m(modifier, 14f))

					// The column repeats the row's open-and-set sequence, reusing createNode and
					// the same four setters, but with its own policy, key hash, locals and
					// modifier.
					val columnPolicy = s.v_2.a(s.k_2.c, Z.b_2.o, composer, 0)
					val columnKeyHash = composerImpl.P
					val columnLocals = composerImpl.m()
					val columnModifier = Z.a_2.d(composer, modifier)
					composerImpl.Y()
					if (composerImpl.O_3) {
						composerImpl.l(createNode)
					} else {
						composerImpl.h0()
					}
					N.d_2.X(setMeasurePolicy, composer, columnPolicy)
					N.d_2.X(setLocals, composer, columnLocals)
					if (composerImpl.O_3 || composerImpl.K() != columnKeyHash) {
						l.a_2.j(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
					}
					N.d_2.X(setModifier, composer, columnModifier)

					val localTypography = V3.a
					val titleStyle = (composerImpl.k(localTypography) as U3).g
					val titleWeight = M0.k_2.i
					val localColors = b0_2.a
					// The title takes style g from the typography local, color q from the color
					// local, and weight titleWeight. The two lines below share color s and differ
					// only in using style k or l.
					N3.b("冲浪阅读", null, (composerImpl.k(localColors) as Z_2).q, 0L, null, titleWeight, null, 0L, null, null,
						0L, 0, false, 0, 0, null, titleStyle, composer, 196614, 0, 65498)

					val versionStyle = (composerImpl.k(localTypography) as U3).k
					val versionColor = (composerImpl.k(localColors) as Z_2).s
					val topPadding = 2f
					N3.b("v0.16.0 (85)", androidx.compose.foundation.layout.a_2.n(modifier, 0.0f, topPadding, 0.0f, 0.0f, 13), versionColor,
						0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, versionStyle, composer, 48, 0, 65528)

					val sourceStyle = (composerImpl.k(localTypography) as U3).l
					val sourceColor = (composerImpl.k(localColors) as Z_2).s
					N3.b("数据源：冲浪中文网 (https://novel-source.example)",
						androidx.compose.foundation.layout.a_2.n(modifier, 0.0f, topPadding, 0.0f, 0.0f, 13), sourceColor, 0L, null,
						null, null, 0L, null, null, 0L, 0, false, 0, 0, null, sourceStyle, composer, 48, 0, 65528)

					// Close the column node, then the row node
					composerImpl.p(true)
					// The two p(true) calls match the two Y() calls, closing the inner column
					// first, so adding or removing a nested node needs a matching change here.
					composerImpl.p(true)
				}
			}
			6 -> {
				if ((changed and 3) == 2 && (composer as N.q_2).B()) {
					composer.O()
				} else {
					N3.b("跟随系统", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
						0, 0, null, null, composer, 6, 0, 131070)
				}
			}
			7 -> {
				if ((changed and 3) == 2 && (composer as N.q_2).B()) {
					composer.O()
				} else {
					N3.b("浅色", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
						null, composer, 6, 0, 131070)
				}
			}
			8 -> {
				if ((changed and 3) == 2 && (composer as N.q_2).B()) {
					composer.O()
				} else {
					N3.b("深色", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
						null, composer, 6, 0, 131070)
				}
			}
			9 -> {
				if ((changed and 3) == 2 && (composer as N.q_2).B()) {
					composer.O()
				} else {
					N3.b("http://192.168.2.4:8765", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
						0, null, null, composer, 6, 0, 131070)
				}
			}
			10 -> {
				if ((changed and 3) == 2 && (composer as N.q_2).B()) {
					composer.O()
				} else {
					N3.b("退出登录", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
						0, 0, null, null, composer, 6, 0, 131070)
				}
			}
			else -> {
				if ((changed and 3) == 2 && (composer as N.q_2).B()) {
					composer.O()
				} else {
					N3.b("退出后本机将回落为游客身份，书架与进度仍保留在本地；云同步需重新登录。",
						null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6,
						0, 131070)
				}
			}
		}
	}
}
