// app.data.AppRepository (ScreenContentLambda type 6, handed to showSpinner with a Context and a scope): guess, the app's settings repository.
package app.data

typealias AppRepository = app.settings.AppSettingsRepository
