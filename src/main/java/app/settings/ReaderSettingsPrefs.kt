/*
 * Maps the reader-settings preferences to and from the ReaderSettings value. ReaderSettings()
 * supplies the fallback for each field, and toReaderSettings fills every field from its key or
 * from that fallback. The settings flow exposes the mapped result. Update reads the current
 * settings, applies the caller's change and writes all fields back in one edit. The overload that
 * takes a continuation starts that same suspend update on the given continuation, for callers that
 * have no suspend context.
 */
package app.settings

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The reader's settings with nothing stored yet (`ReaderSettings()`). */
fun ReaderSettings(): ReaderSettings = ReaderSettings(
    fontSize = 18, themeIndex = 0, pageMode = 0, lineSpacing = 1.6f, paraSpacing = 1, marginIndex = 1,
    indentFirstLine = true, volumeKeyPaging = false, keepScreenOn = false, updateServerUrl = "",
    prefetchNext = 1, prefetchPrev = 0, continuousScroll = false, prefetchWifiOnly = false, ttsRate = 1.0f,
    blueLightFilter = false, restReminderEnabled = false, restReminderMinutes = 30, showSegmentMarkers = true,
)

/** The keys of the DataStore "reader_settings": one per [ReaderSettings] field, then those app.plugin.PreferenceReader reads. */
object ReaderSettingsKeys {
    // Each key's type must match its ReaderSettings field, because toReaderSettings and update
    // read and write through these keys without conversion.
    val fontSize = intPreferencesKey("font_size")
    val themeIndex = intPreferencesKey("theme_index")
    val pageMode = intPreferencesKey("page_mode")
    val lineSpacing = floatPreferencesKey("line_spacing")
    val paraSpacing = intPreferencesKey("para_spacing")
    val marginIndex = intPreferencesKey("margin_index")
    val indentFirstLine = booleanPreferencesKey("indent_first_line")
    val volumeKeyPaging = booleanPreferencesKey("volume_key_paging")
    val keepScreenOn = booleanPreferencesKey("keep_screen_on")
    val updateServerUrl = stringPreferencesKey("update_server_url")
    val prefetchNext = intPreferencesKey("prefetch_next")
    val prefetchPrev = intPreferencesKey("prefetch_prev")
    val continuousScroll = booleanPreferencesKey("continuous_scroll")
    val prefetchWifiOnly = booleanPreferencesKey("prefetch_wifi_only")
    val ttsRate = floatPreferencesKey("tts_rate")
    val blueLightFilter = booleanPreferencesKey("blue_light_filter")
    val restReminderEnabled = booleanPreferencesKey("rest_reminder_enabled")
    val restReminderMinutes = intPreferencesKey("rest_reminder_minutes")
    val showSegmentMarkers = booleanPreferencesKey("show_segment_markers")
    // From here through STATUS_BAR_HIDDEN, the keys are neither read nor written by
    // toReaderSettings or update in this file.
    val FONT_SP = intPreferencesKey("font_sp")
    val TIMESTAMP = longPreferencesKey("timestamp")
    val TTS_URL = stringPreferencesKey("tts_url")
    val TTS_ENABLED = booleanPreferencesKey("tts_enabled")
    val EMAIL = stringPreferencesKey("email")
    val DEFAULT_BG = intPreferencesKey("default_bg")
    val DEFAULT_TEXT_COLOR = intPreferencesKey("default_text_color")
    // This key has the same name and type as fontSize, so both address one stored entry. A value
    // written through either one is what the other reads, and what toReaderSettings returns as
    // fontSize.
    val FONT_SIZE = intPreferencesKey("font_size")
    val BACKGROUND_ARGB = intPreferencesKey("background_argb")
    val TEXT_COLOR_ARGB = intPreferencesKey("text_color_argb")
    val LINE_HEIGHT = floatPreferencesKey("line_height")
    val MARGIN = intPreferencesKey("margin")
    // This is separate from indentFirstLine: the name differs and the type is Int, not Boolean, so
    // the two values are stored as separate entries.
    val INDENT_FIRST_LINE = intPreferencesKey("first_line_indent")
    val SHOW_BATTERY = booleanPreferencesKey("show_battery")
    val SHOW_CLOCK = booleanPreferencesKey("show_clock")
    val SHOW_FOOTER = booleanPreferencesKey("show_footer")
    val UPDATE_URL = stringPreferencesKey("update_url")
    val PAGE_TURN_STYLE = intPreferencesKey("page_turn_style")
    val FONT_INDEX = intPreferencesKey("font_index")
    val COVER_FLIP_MODE = booleanPreferencesKey("cover_flip_mode")
    val TAP_NEXT_MODE = booleanPreferencesKey("tap_next_mode")
    val VOL_NEXT_MODE = floatPreferencesKey("vol_next_mode")
    val SWIPE_BACK_ENABLED = booleanPreferencesKey("swipe_back_enabled")
    val IMMERSIVE_MODE = booleanPreferencesKey("immersive_mode")
    val HOME_FONT_SP = intPreferencesKey("home_font_sp")
    val STATUS_BAR_HIDDEN = booleanPreferencesKey("status_bar_hidden")
    // ReaderSettings() leaves these eight fields out, so their fallbacks come from the class's own
    // parameter defaults. toReaderSettings passes them by name.
    val progressInText = intPreferencesKey("progress_in_text")
    val screenOrientation = intPreferencesKey("screen_orientation")
    val typefaceIndex = intPreferencesKey("typeface_index")
    val blockSpacing = intPreferencesKey("block_spacing")
    val fullScreen = booleanPreferencesKey("full_screen")
    val invertLongTapDm = booleanPreferencesKey("invert_long_tap_dm")
    val touchNavigation = booleanPreferencesKey("touch_navigation")
    val showTipTime = booleanPreferencesKey("show_tip_time")
}

/**
 * Builds the defaults once, then takes each stored value or falls back to its default. For
 * example, prefs holding only font_size=22 give fontSize 22, lineSpacing 1.6f and marginIndex 1.
 * The first nineteen arguments are positional, so their order must match the constructor's
 * parameter order.
 */
private fun Preferences.toReaderSettings(): ReaderSettings {
    val d = ReaderSettings()
    val k = ReaderSettingsKeys
    return ReaderSettings(
        this[k.fontSize] ?: d.fontSize, this[k.themeIndex] ?: d.themeIndex, this[k.pageMode] ?: d.pageMode,
        this[k.lineSpacing] ?: d.lineSpacing, this[k.paraSpacing] ?: d.paraSpacing, this[k.marginIndex] ?: d.marginIndex,
        this[k.indentFirstLine] ?: d.indentFirstLine, this[k.volumeKeyPaging] ?: d.volumeKeyPaging,
        this[k.keepScreenOn] ?: d.keepScreenOn, this[k.updateServerUrl] ?: d.updateServerUrl,
        this[k.prefetchNext] ?: d.prefetchNext, this[k.prefetchPrev] ?: d.prefetchPrev,
        this[k.continuousScroll] ?: d.continuousScroll, this[k.prefetchWifiOnly] ?: d.prefetchWifiOnly,
        this[k.ttsRate] ?: d.ttsRate, this[k.blueLightFilter] ?: d.blueLightFilter,
        this[k.restReminderEnabled] ?: d.restReminderEnabled, this[k.restReminderMinutes] ?: d.restReminderMinutes,
        this[k.showSegmentMarkers] ?: d.showSegmentMarkers,
        progressInText = this[k.progressInText] ?: d.progressInText, screenOrientation = this[k.screenOrientation] ?: d.screenOrientation,
        typefaceIndex = this[k.typefaceIndex] ?: d.typefaceIndex, blockSpacing = this[k.blockSpacing] ?: d.blockSpacing,
        fullScreen = this[k.fullScreen] ?: d.fullScreen, invertLongTapDm = this[k.invertLongTapDm] ?: d.invertLongTapDm,
        touchNavigation = this[k.touchNavigation] ?: d.touchNavigation, showTipTime = this[k.showTipTime] ?: d.showTipTime,
    )
}

/** The stored settings as [ReaderSettings], defaults where nothing is stored. */
val ReaderSettingsRepository.settings: Flow<ReaderSettings>
    get() = settingsFlow.map { it.toReaderSettings() }

/** Applies [transform] to the stored settings and stores every field of the result. */
suspend fun ReaderSettingsRepository.update(transform: (ReaderSettings) -> Any?) {
    // A member takes precedence over this extension, so this calls the repository's own update,
    // whose lambda edits the stored preferences in place.
    update { prefs ->
        val s = transform(prefs.toReaderSettings()) as ReaderSettings
        val k = ReaderSettingsKeys
        // Every field is written, even one equal to its default. For example, a file without
        // line_spacing gains line_spacing=1.6 after any update, and later changes to the defaults
        // no longer reach it.
        prefs[k.fontSize] = s.fontSize; prefs[k.themeIndex] = s.themeIndex; prefs[k.pageMode] = s.pageMode
        prefs[k.lineSpacing] = s.lineSpacing; prefs[k.paraSpacing] = s.paraSpacing; prefs[k.marginIndex] = s.marginIndex
        prefs[k.indentFirstLine] = s.indentFirstLine; prefs[k.volumeKeyPaging] = s.volumeKeyPaging
        prefs[k.keepScreenOn] = s.keepScreenOn; prefs[k.updateServerUrl] = s.updateServerUrl
        prefs[k.prefetchNext] = s.prefetchNext; prefs[k.prefetchPrev] = s.prefetchPrev
        prefs[k.continuousScroll] = s.continuousScroll; prefs[k.prefetchWifiOnly] = s.prefetchWifiOnly
        prefs[k.ttsRate] = s.ttsRate; prefs[k.blueLightFilter] = s.blueLightFilter
        prefs[k.restReminderEnabled] = s.restReminderEnabled; prefs[k.restReminderMinutes] = s.restReminderMinutes
        prefs[k.showSegmentMarkers] = s.showSegmentMarkers
        // The eight fields passed by name in toReaderSettings are written back here too, so they
        // survive every update.
        prefs[k.progressInText] = s.progressInText; prefs[k.screenOrientation] = s.screenOrientation
        prefs[k.typefaceIndex] = s.typefaceIndex; prefs[k.blockSpacing] = s.blockSpacing
        prefs[k.fullScreen] = s.fullScreen; prefs[k.invertLongTapDm] = s.invertLongTapDm
        prefs[k.touchNavigation] = s.touchNavigation; prefs[k.showTipTime] = s.showTipTime
    }
}

/** update(transform, completion) as compiled coroutine bodies call it (UpdateCheckSuspendLambda): the suspend [update] started on their continuation. */
@JvmName("updateOnContinuation")
fun ReaderSettingsRepository.update(transform: (ReaderSettings) -> Any?, completion: kotlin.coroutines.Continuation<Any?>): Any? =
    (suspend { update(transform) }).startCoroutineUninterceptedOrReturn(completion)
