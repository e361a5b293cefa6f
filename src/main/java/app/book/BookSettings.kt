// Written for app.admin.ui.ScreenContentLambda type 8: the settings value handed to showSettingsRow; no caller reads a member of it.
package app.book

class BookSettings
