package app.settings

/** The reader page's whole configuration as app.plugin.PreferenceReader.readerConfigFlow builds it. */
data class ReaderConfig(
    val fontSize: Int,
    val backgroundArgb: Int,
    val textColorArgb: Int,
    val lineHeight: Float,
    val margin: Int,
    val indentFirstLine: Int,
    val showBattery: Boolean,
    val showClock: Boolean,
    val showFooter: Boolean,
    val updateUrl: String,
    val pageTurnStyle: Int,
    val fontIndex: Int,
    val coverFlipMode: Boolean,
    val tapNextMode: Boolean,
    val volNextMode: Float,
    val swipeBackEnabled: Boolean,
    val immersiveMode: Boolean,
    val homeFontSp: Int,
    val statusBarHidden: Boolean,
)
