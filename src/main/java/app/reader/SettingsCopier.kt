/*
 * Copies ReaderSettings with one slider value, where mode 0 sets lineSpacing and any other mode
 * sets ttsRate.
 */
package app.reader

import app.settings.ReaderSettings

class SettingsCopier(
    private val value: Float,
    private val mode: Int,
) : (ReaderSettings) -> ReaderSettings {
    override fun invoke(it: ReaderSettings): ReaderSettings {
        return when (mode) {
            0 -> it.copy(lineSpacing = value)
            else -> it.copy(ttsRate = value)
        }
    }
}
