/*
 * Draws one reader settings row, chosen by variant, as chips, buttons or a slider. Each control
 * passes onSelected an update function over ReaderSettings, not a finished settings value. The
 * settings held here are only read to mark the selected chip or show the current number. The two
 * slider rows build their update with SettingsCopier, and the other rows use inline copy lambdas.
 */
package app.reader

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.settings.ReaderSettings

// Content of one settings row: 0 rest reminder, 1 page mode, 2 font size,
// 3 line spacing, 4 paragraph spacing, 5 margin, otherwise TTS rate.
class SettingRows(
    private val settings: ReaderSettings,
    private val onSelected: ((ReaderSettings) -> ReaderSettings) -> Unit,
    private val variant: Int,
) : @Composable (RowScope) -> Unit {
    // Font size row
    constructor(
        onSelected: ((ReaderSettings) -> ReaderSettings) -> Unit,
        settings: ReaderSettings,
    ) : this(settings, onSelected, 2)

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun invoke(p1: RowScope) {
        // Any variant outside 0 to 5 falls to the TTS rate row, so variant 7 also shows that
        // slider.
        when (variant) {
            0 -> Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // A chip is selected only when the stored minutes equal its value exactly, so a
                // stored 15 leaves every chip unselected.
                listOf(10, 20, 30, 45, 60).forEach { m ->
                    FilterChip(settings.restReminderMinutes == m, { onSelected { it.copy(restReminderMinutes = m) } }, { Text("$m") })
                }
            }
            1 -> Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Chip order is pageMode 1 first, then 0, and the chip whose mode matches is
                // marked selected.
                FilterChip(settings.pageMode == 1, { onSelected { it.copy(pageMode = 1) } }, { Text("翻页") })
                FilterChip(settings.pageMode == 0, { onSelected { it.copy(pageMode = 0) } }, { Text("滚动") })
            }
            2 -> Row(verticalAlignment = Alignment.CenterVertically) {
                // Each step reads fontSize from the settings handed to the update rather than the
                // displayed value, so every tap changes it by exactly one.
                Button({ onSelected { it.copy(fontSize = it.fontSize - 1) } }) { Text("A-") }
                Text(settings.fontSize.toString(), style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(horizontal = 6.dp))
                Button({ onSelected { it.copy(fontSize = it.fontSize + 1) } }) { Text("A+") }
            }
            3 -> Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // The slider keeps values within 1.3 to 2.2 and sends each drag position, which
                // SettingsCopier mode 0 writes to lineSpacing.
                Slider(settings.lineSpacing, { v -> onSelected(SettingsCopier(v, 0)) }, Modifier.weight(1f), valueRange = 1.3f..2.2f)
                // Rounds to one decimal for display, so a stored 1.75 shows as 1.8.
                Text("%.1f".format(settings.lineSpacing), modifier = Modifier.width(36.dp), textAlign = TextAlign.End, style = MaterialTheme.typography.bodySmall)
            }
            4 -> Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Labels map to paraSpacing 0, 1 and 2, and the chip whose index matches the
                // stored value is selected.
                listOf("紧凑" to 0, "适中" to 1, "宽松" to 2).forEach { (label, v) ->
                    FilterChip(settings.paraSpacing == v, { onSelected { it.copy(paraSpacing = v) } }, { Text(label) })
                }
            }
            5 -> Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Labels map to marginIndex 0, 1 and 2 in the same way as the paragraph spacing
                // row.
                listOf("窄" to 0, "标准" to 1, "宽" to 2).forEach { (label, v) ->
                    FilterChip(settings.marginIndex == v, { onSelected { it.copy(marginIndex = v) } }, { Text(label) })
                }
            }
            else -> Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // SettingsCopier with mode 1 writes each drag value, kept within 0.5 to 2.0, to
                // ttsRate.
                Slider(settings.ttsRate, { v -> onSelected(SettingsCopier(v, 1)) }, Modifier.weight(1f), valueRange = 0.5f..2.0f)
                // Shows the rate with one decimal and an x suffix, so 1.25 displays as 1.3x.
                Text("%.1fx".format(settings.ttsRate), modifier = Modifier.width(40.dp), textAlign = TextAlign.End, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}
