// Maps app.reader.ui2.ThemeValueFamily (ActionCallbackLambda kind 0) to BooklistViewModel2, the view model TabSelectAction receives under that name.
package app.reader.ui2

typealias ThemeValueFamily = BooklistViewModel2
