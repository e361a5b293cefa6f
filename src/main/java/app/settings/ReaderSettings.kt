package app.settings

/**
 * Plain holder for reader preferences that applies no range checks, so any bounds must be enforced
 * where values are built.
 */
data class ReaderSettings(
    val fontSize: Int,
    val themeIndex: Int,
    val pageMode: Int,
    val lineSpacing: Float,
    val paraSpacing: Int,
    val marginIndex: Int,
    val indentFirstLine: Boolean,
    val volumeKeyPaging: Boolean,
    val keepScreenOn: Boolean,
    val updateServerUrl: String,
    val prefetchNext: Int,
    val prefetchPrev: Int,
    val continuousScroll: Boolean,
    val prefetchWifiOnly: Boolean,
    val ttsRate: Float,
    val blueLightFilter: Boolean,
    val restReminderEnabled: Boolean,
    val restReminderMinutes: Int,
    val showSegmentMarkers: Boolean,
    // Fields of the update section (read by loadSettingsState); unset until an update check stores them.
    val versionCode: Int? = null,
    val minVersionCode: Int? = null,
    val buildNumber: Int? = null,
    val forceUpdate: Boolean? = null,
    val beta: Boolean? = null,
    // The reader font family (SaveReaderSetting); null keeps the default font.
    val fontFamily: String? = null,
    // The fields IntUpdate and FlagUpdate write (app.reader, kinds 0 to 3 and 0 to 4).
    val progressInText: Int = 0,
    val screenOrientation: Int = 0,
    val typefaceIndex: Int = 0,
    val blockSpacing: Int = 0,
    val fullScreen: Boolean = false,
    val invertLongTapDm: Boolean = false,
    val touchNavigation: Boolean = false,
    val showTipTime: Boolean = false,
)
