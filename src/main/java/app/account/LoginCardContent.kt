/*
 * Draws the account card's inner row inside a column, picking the layout from kind and the labels
 * from the two passed states. Both branches read loggedIn and nickname, so a change to either
 * recomposes the text. Identity is shown only once logged in, and nothing here writes the states
 * back.
 */
package app.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import theme.AppColors

// Content of the account card; kind 0 is the compact settings row, any other kind the profile header.
@Composable
internal fun ColumnScope.LoginCardContent(
    kind: Int,
    identity: String,
    loggedIn: MutableState<Boolean>,
    nickname: MutableState<String?>,
) = when (kind) {
    // In the compact row, SpaceBetween puts the icon-and-text group at the start and the trailing
    // icon at the far end, all vertically centred.
    0 -> Row(
        Modifier.fillMaxWidth().padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                a.a_2.t(),
                contentDescription = null,
                modifier = Modifier.size(28.dp),
                tint = Color(AppColors.Accent.toULong()),
            )
            // This adds a 12 dp gap between the 28 dp icon and the text column.
            Spacer(Modifier.width(12.dp))
            Column {
                // Logged in with a null nickname, this falls back to "读者"; logged out, it always
                // shows "游客", whatever nickname holds.
                Text(
                    if (loggedIn.value) nickname.value ?: "读者" else "游客",
                    color = Color(AppColors.TextPrimary.toULong()),
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleMedium,
                )
                // Identity appears only when logged in: identity "A" gives "身份：A · 点击管理账号与云同步".
                Text(
                    if (loggedIn.value) "身份：" + identity + " · 点击管理账号与云同步" else "点击登录 / 注册",
                    color = Color(AppColors.TextSecondary.toULong()),
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
        // The trailing 18 dp icon, tinted with the hint colour, sits at the row's end.
        Icon(
            l3.l_2.o(),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = Color(AppColors.TextHint.toULong()),
        )
    }
    else -> Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        // For the 64 dp leading element, the size modifier passes through the inner helper call
        // before it reaches the outer one.
        app.ui.helpers.D_2.a(app.ui.helpers.D_2.s(Modifier.size(64.dp), z.e_2.a), w0.i_2.a)
        Spacer(Modifier.width(14.dp))
        Column {
            // The name follows the same rule as the compact row, but in bold and in the larger
            // title style.
            Text(
                if (loggedIn.value) nickname.value ?: "读者" else "游客",
                color = Color(AppColors.TextPrimary.toULong()),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge,
            )
            Spacer(Modifier.height(2.dp))
            // When logged out, the subtitle shows a prompt instead of the identity.
            Text(
                if (loggedIn.value) "身份：" + identity else "登录后解锁评论与跨设备云同步",
                color = Color(AppColors.TextSecondary.toULong()),
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}
