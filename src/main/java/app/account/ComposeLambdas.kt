/*
 * Defines fixed, parameterless composable content slots for account and settings screens. Each is
 * a top-level lambda with a RowScope or ColumnScope receiver, so it can only be invoked where a
 * matching scope exists, typically as a content slot. The RowScope lambdas supply button labels,
 * some with a leading icon. The two ColumnScope lambdas build card rows from the same pattern: an
 * outer Row holding a left icon-and-text group and a trailing icon. No state is held, so every
 * call renders the same content.
 */
package app.account

import F2.a_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import N.*
import l3.d_2
import l3.l_2
import theme.AppColors

val registerPrompt: @Composable RowScope.() -> Unit = {
    Text("没有账号？去注册")
}
val closeButton: @Composable RowScope.() -> Unit = {
    Text("关闭")
}
val clearChapterCacheButton: @Composable RowScope.() -> Unit = {
    Text("清空章节缓存")
}
val clearBookMetadataButton: @Composable RowScope.() -> Unit = {
    Text("清空书籍元数据")
}
val clearAllOfflineCacheButton: @Composable RowScope.() -> Unit = {
    Text("清空全部离线缓存")
}
val viewButton: @Composable RowScope.() -> Unit = {
    Text("查看")
}
/**
 * No Spacer sits between the icon and the label, so the leading space in the text is the only gap
 * between them.
 */
val shareButton: @Composable RowScope.() -> Unit = {
    Icon(d_2.u(), contentDescription = null)
    Text(" 分享")
}
/**
 * The outer Row gets 16.dp padding on every side, and it has two children: the left group and the
 * trailing icon.
 */
val creatorCard: @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = c_2.c(Modifier, 1f).padding(16.dp),
        horizontalArrangement = Arrangement.g,
        verticalAlignment = Alignment.n,
    ) {
        Row(
            verticalAlignment = Alignment.n,
        ) {
            // Each tint passes the AppColors value through toULong into Color, so that value must
            // already use Color's packed ULong encoding.
            Icon(
                a_2.x(),
                contentDescription = null,
                modifier = c_2.j(Modifier, 28.dp),
                tint = Color(AppColors.creatorIconTint.toULong()),
            )
            Spacer(c_2.m(Modifier, 12.dp))
            // Stacks the title above a secondary-coloured subtitle, so the left group's total
            // height follows both texts.
            Column {
                Text(
                    "创作者中心",
                    color = Color(AppColors.primaryText.toULong()),
                    fontWeight = FontWeight.h,
                    style = MaterialTheme.typography.h,
                )
                Text(
                    "角色录入 · 书籍编辑 · 公告管理",
                    color = Color(AppColors.secondaryText.toULong()),
                    style = MaterialTheme.typography.l,
                )
            }
        }
        // The trailing icon uses the same call, 18.dp size and chevronTint as in
        // readingAchievementCard, so the two cards end alike.
        Icon(
            l_2.o(),
            contentDescription = null,
            modifier = c_2.j(Modifier, 18.dp),
            tint = Color(AppColors.chevronTint.toULong()),
        )
    }
}
val checkUpdateButton: @Composable RowScope.() -> Unit = {
    Icon(l_2.v(), contentDescription = null)
    Text(" 检查更新")
}
val exitButton: @Composable RowScope.() -> Unit = {
    Text("退出")
}
val cancelButton: @Composable RowScope.() -> Unit = {
    Text("取消")
}
val logoutButton: @Composable RowScope.() -> Unit = {
    Text("退出登录")
}
val loginRegisterButton: @Composable RowScope.() -> Unit = {
    Text("登录 / 注册")
}
val goLoginButton: @Composable RowScope.() -> Unit = {
    Text("去登录")
}
/**
 * Follows creatorCard's layout but has a single title. Its left icon is 20.dp rather than 28.dp,
 * with an 8.dp gap instead of 12.dp.
 */
val readingAchievementCard: @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = c_2.c(Modifier, 1f).padding(16.dp),
        horizontalArrangement = Arrangement.g,
        verticalAlignment = Alignment.n,
    ) {
        Row(
            verticalAlignment = Alignment.n,
        ) {
            // This icon is reached through a.a_2, a different path from the imported F2.a_2 used
            // in creatorCard.
            Icon(
                a.a_2.r(),
                contentDescription = null,
                modifier = c_2.j(Modifier, 20.dp),
                tint = Color(AppColors.achievementIconTint.toULong()),
            )
            Spacer(c_2.m(Modifier, 8.dp))
            Text(
                "阅读成就",
                color = Color(AppColors.primaryText.toULong()),
                fontWeight = FontWeight.h,
                style = MaterialTheme.typography.h,
            )
        }
        Icon(
            l_2.o(),
            contentDescription = null,
            modifier = c_2.j(Modifier, 18.dp),
            tint = Color(AppColors.chevronTint.toULong()),
        )
    }
}
