// update.* (UpdateDialogContent): the app-update states under the dialog's names, pointed at app.update's (one hierarchy; the jobs write it).
package update

typealias UpdateState = app.update.ReaderState
typealias UpdateIdle = app.update.Idle
typealias UpdateChecking = app.update.InitialState
typealias UpdateUpToDate = app.update.NoUpdate
typealias UpdateAvailable = app.update.Available
typealias UpdateDownloading = app.update.ProgressState
typealias UpdateDownloaded = app.update.Ready
typealias UpdateFailed = app.update.Failure
