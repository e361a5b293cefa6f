package app.reader

import app.settings.ReaderSettings

// Copies the settings with the boolean field picked by kind set to flag.
class FlagUpdate(
    val flag: Boolean,
    val kind: Int
) : (ReaderSettings) -> ReaderSettings {

    /**
     * Kinds 0 to 5 each pick a field; any other kind, negative included, sets prefetchWifiOnly
     * instead of failing.
     */
    override fun invoke(s: ReaderSettings): ReaderSettings = when (kind) {
        0 -> s.copy(
            fullScreen = flag
        )
        1 -> s.copy(
            invertLongTapDm = flag
        )
        2 -> s.copy(
            touchNavigation = flag
        )
        3 -> s.copy(
            showTipTime = flag
        )
        4 -> s.copy(
            keepScreenOn = flag
        )
        5 -> s.copy(
            continuousScroll = flag
        )
        else -> s.copy(
            prefetchWifiOnly = flag
        )
    }
}
