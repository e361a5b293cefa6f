/*
 * Draws one character from a CharacterDetailResponse in a form picked by mode: a centered header
 * column, that same header inside a padded glass card, or a bare run of tags. The header reads
 * avatar, name, role, description and heart state straight from detail, so it shows new values
 * only when a new detail is passed in. The heart button and each tag pass their clicks to
 * CharacterViewModel and change nothing locally.
 */
package app.reader.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.outlined.FavoriteBorder
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.font.FontWeight
import coil.compose.AsyncImage
import com.telvanix.reader.data.api.CharacterDetailResponse
import app.reader.ui3.CharacterTag
import app.reader.ui3.LiquidGlassCard
import app.reader.ui.theme.AccentColor
import app.reader.ui.theme.CardCornerRadius
import app.reader.ui.theme.HeartColor

// 角色卡片组件（头像 / 名字 / 角色 / 简介 / 比心 / 标签）
// mode 0：卡片内容；1：列表项中的玻璃卡片；2：标签流式行中的内容
class CharacterCardContent(
    private val detail: CharacterDetailResponse,
    private val viewModel: CharacterViewModel,
    private val mode: Int
) {
    @Composable
    operator fun invoke() {
        // Any mode other than 0 or 1 falls to the tag branch, not only 2.
        when (mode) {
            0 -> CharacterHeaderCard(detail, viewModel)
            1 -> CharacterItemCard(detail, viewModel)
            else -> {
                // Tags are emitted with no wrapping layout of their own, so the caller's layout
                // decides how they are arranged, and an empty tag list draws nothing.
                for (tag in detail.tags) {
                    CharacterTag(tag) { viewModel.onTagClick(tag) }
                }
            }
        }
    }

    @Composable
    private fun CharacterHeaderCard(detail: CharacterDetailResponse, viewModel: CharacterViewModel) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The avatar is cropped to a 96dp circle, and the surfaceVariant background shows
            // wherever the image does not cover it.
            AsyncImage(
                model = detail.avatarUrl,
                contentDescription = detail.name,
                modifier = Modifier.size(96.dp).clip(CircleShape).background(MaterialTheme.colorScheme.surfaceVariant),
                contentScale = ContentScale.Crop
            )
            Spacer(Modifier.height(12.dp))
            Text(
                text = detail.name,
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.Bold
            )
            // roleLabel maps null to an empty string, so a null or blank roleType hides both the
            // spacer and the label, while an unknown value such as "villain" is shown as it is.
            if (roleLabel(detail.roleType).isNotBlank()) {
                Spacer(Modifier.height(4.dp))
                Text(
                    text = roleLabel(detail.roleType),
                    style = MaterialTheme.typography.labelMedium,
                    color = AccentColor
                )
            }
            // The spacer sits inside the check, so no gap is left when the description is null or
            // blank.
            if (!detail.description.isNullOrBlank()) {
                Spacer(Modifier.height(10.dp))
                Text(
                    text = detail.description,
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
            Spacer(Modifier.height(14.dp))
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon follows detail.myHeart and has no content description; the text after
                // the count carries the same state in words.
                IconButton(onClick = { viewModel.toggleHeart() }) {
                    Icon(
                        if (detail.myHeart) Icons.Filled.Favorite else Icons.Outlined.FavoriteBorder,
                        contentDescription = null
                    )
                }
                Text(
                    text = detail.heartCount.toString(),
                    style = MaterialTheme.typography.titleMedium,
                    color = HeartColor,
                    fontWeight = FontWeight.SemiBold
                )
                Text(
                    text = if (detail.myHeart) "已比心" else "比心",
                    style = MaterialTheme.typography.labelMedium,
                    color = AccentColor
                )
            }
        }
    }

    @Composable
    private fun CharacterItemCard(detail: CharacterDetailResponse, viewModel: CharacterViewModel) {
        // Adds 16dp horizontal and 8dp vertical padding around the unchanged header, so modes 0
        // and 1 show the same content.
        LiquidGlassCard(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            CardCornerRadius,
            0.dp,
            false,
            null
        ) {
            CharacterHeaderCard(detail, viewModel)
        }
    }

    // 角色类型的显示名：main → 主角，supporting → 配角，其余原样显示
    private fun roleLabel(roleType: String?): String = when (roleType) {
        "main" -> "主角"
        "supporting" -> "配角"
        else -> roleType ?: ""
    }
}
