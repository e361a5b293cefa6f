// app.settings.ModeViewModel (AdminPanelContent's ModeSegmentedRow): the theme-mode holder, AppearanceSettings (setMode).
package app.settings

typealias ModeViewModel = AppearanceSettings
