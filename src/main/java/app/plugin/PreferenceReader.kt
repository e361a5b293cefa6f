/*
 * Turns the reader preference store into read-only Flows, each mapping readerPrefs.data to one
 * typed value with a fallback for a missing key, so every change to the store re-emits each flow.
 * The card plugin entries are kept as JSON strings and decoded with ReadingCardAction.json, and a
 * failed decode gives an empty collection instead of throwing. annotationPlugins is the only
 * member that takes its input from the caller, filtering a manifest stream rather than reading
 * preferences. readerConfigFlow builds a whole ReaderConfig from one preference snapshot, so a
 * screen that needs many reader settings can collect a single flow.
 */
package app.plugin

import app.settings.ReaderConfig
import app.settings.ReaderSettingsKeys
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.serializer

/**
 * 偏好读取辅助。
 */
object PreferenceReader {

    // ── 注解插件 ────────────────────────────────────────────────────────────────

    // 只保留 type 为 "annotation" 且声明了注解能力的插件
    fun annotationPlugins(manifests: Flow<List<PluginManifest>>): Flow<List<PluginManifest>> =
        manifests.map { list ->
            list.filter { it.type == "annotation" && it.capabilities.annotation != null }
        }

    // ── 读取器字号 ─────────────────────────────────────────────────────────────

    val fontSpFlow: Flow<Int> =
        readerPrefs.data.map { it[ReaderSettingsKeys.FONT_SP] ?: 0 }

    /**
     * An unset timestamp reads as 0L, so collectors cannot tell "never stored" from a stored zero.
     */
    val timestampFlow: Flow<Long> =
        readerPrefs.data.map { it[ReaderSettingsKeys.TIMESTAMP] ?: 0L }

    // ── 卡片插件 ────────────────────────────────────────────────────────────────

    val placementsFlow: Flow<List<BookListState>> =
        readerPrefs.data.map { prefs ->
            val raw = prefs[ReadingCardAction.PLACEMENTS]
            // A missing key and malformed JSON both end up as emptyList(): the null raw value
            // skips decoding, and a thrown decode error becomes null through runCatching and
            // getOrNull.
            raw?.let { runCatching { ReadingCardAction.json.decodeFromString(ListSerializer(BookListState.serializer()), it) }.getOrNull() }
                ?: emptyList()
        }

    /**
     * The hidden ids are decoded into a Set, so a stored array with duplicates such as ["a","a"]
     * comes out as {"a"}.
     */
    val hiddenIdsFlow: Flow<Set<String>> =
        readerPrefs.data.map { prefs ->
            prefs[ReadingCardAction.HIDDEN_IDS]?.let {
                // The inner elvis covers a decode failure and the outer one covers a missing key,
                // and both give an empty set.
                runCatching { ReadingCardAction.json.decodeFromString(SetSerializer(String.serializer()), it) }.getOrNull()
                    ?: emptySet()
            } ?: emptySet()
        }

    // ── TTS ─────────────────────────────────────────────────────────────────────

    val ttsUrlFlow: Flow<String> =
        readerPrefs.data.map { it[ReaderSettingsKeys.TTS_URL] ?: "https://api-server.example" }

    /**
     * TTS counts as enabled until the key is explicitly written as false.
     */
    val ttsEnabledFlow: Flow<Boolean> =
        readerPrefs.data.map { it[ReaderSettingsKeys.TTS_ENABLED] ?: true }

    // ── 账号 ──────────────────────────────────────────────────────────────────

    val isLoggedInFlow: Flow<Boolean> =
        readerPrefs.data.map { (it[ReaderSettingsKeys.EMAIL] ?: "guest") != "guest" }

    /**
     * A missing email reads as "guest", the same value isLoggedInFlow compares against, so an
     * account actually stored as "guest" is reported as logged out.
     */
    val emailFlow: Flow<String> =
        readerPrefs.data.map { it[ReaderSettingsKeys.EMAIL] ?: "guest" }

    // ── 默认阅读样式 ────────────────────────────────────────────────────────────

    val defaultBgFlow: Flow<Int?> =
        readerPrefs.data.map { it[ReaderSettingsKeys.DEFAULT_BG] }

    /**
     * Unlike most flows here, the two default colour flows have no fallback and emit null while
     * the key is unset.
     */
    val defaultTextColorFlow: Flow<Int?> =
        readerPrefs.data.map { it[ReaderSettingsKeys.DEFAULT_TEXT_COLOR] }

    // ── 阅读页配置（全量）────────────────────────────────────────────────────────

    val readerConfigFlow: Flow<ReaderConfig> =
        readerPrefs.data.map { p ->
            ReaderConfig(
                fontSize       = p[ReaderSettingsKeys.FONT_SIZE] ?: 18,
                backgroundArgb = p[ReaderSettingsKeys.BACKGROUND_ARGB] ?: 0,
                textColorArgb  = p[ReaderSettingsKeys.TEXT_COLOR_ARGB] ?: 0,
                lineHeight     = p[ReaderSettingsKeys.LINE_HEIGHT] ?: 1.7f,
                margin         = p[ReaderSettingsKeys.MARGIN] ?: 0,
                indentFirstLine = p[ReaderSettingsKeys.INDENT_FIRST_LINE] ?: 1,
                showBattery    = p[ReaderSettingsKeys.SHOW_BATTERY] ?: true,
                showClock      = p[ReaderSettingsKeys.SHOW_CLOCK] ?: true,
                showFooter     = p[ReaderSettingsKeys.SHOW_FOOTER] ?: true,
                updateUrl      = p[ReaderSettingsKeys.UPDATE_URL]
                    ?: "https://raw.githubusercontent.com/example-owner/example-repo/main/lan-update",
                pageTurnStyle  = p[ReaderSettingsKeys.PAGE_TURN_STYLE] ?: 3,
                fontIndex      = p[ReaderSettingsKeys.FONT_INDEX] ?: 1,
                coverFlipMode  = p[ReaderSettingsKeys.COVER_FLIP_MODE] ?: true,
                tapNextMode    = p[ReaderSettingsKeys.TAP_NEXT_MODE] ?: false,
                volNextMode    = p[ReaderSettingsKeys.VOL_NEXT_MODE] ?: 1.0f,
                swipeBackEnabled = p[ReaderSettingsKeys.SWIPE_BACK_ENABLED] ?: false,
                immersiveMode  = p[ReaderSettingsKeys.IMMERSIVE_MODE] ?: false,
                homeFontSp     = p[ReaderSettingsKeys.HOME_FONT_SP] ?: 20,
                statusBarHidden = p[ReaderSettingsKeys.STATUS_BAR_HIDDEN] ?: false,
            )
        }
}
