// app.reader.ui.theme.ThemeController, written for CharacterLazyContent mode 1, which only hands it on (no member is called).
package app.reader.ui.theme

class ThemeController
