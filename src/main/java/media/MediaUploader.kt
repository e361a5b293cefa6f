// Maps media.MediaUploader (ActionCallbackLambda kind 6) to ReaderSettingsRepository: its only caller, LoginFormContent, hands the settings in that slot.
package media

typealias MediaUploader = app.settings.ReaderSettingsRepository
