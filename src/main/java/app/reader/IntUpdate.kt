package app.reader

import app.settings.ReaderSettings

// Copies the settings with the int field picked by kind set to value.
class IntUpdate(
    val value: Int,
    val kind: Int
) : (ReaderSettings) -> ReaderSettings {

    /**
     * Kind 0 and every kind outside 0 to 3 set progressInText; value is stored without range
     * checks.
     */
    override fun invoke(s: ReaderSettings): ReaderSettings = when (kind) {
        0 -> s.copy(
            progressInText = value
        )
        1 -> s.copy(
            screenOrientation = value
        )
        2 -> s.copy(
            typefaceIndex = value
        )
        3 -> s.copy(
            blockSpacing = value
        )
        else -> s.copy(
            progressInText = value
        )
    }
}
