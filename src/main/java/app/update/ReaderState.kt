package app.update

/** The app-update state: [InitialState] (checking), [NoUpdate], [Available], [ProgressState] (downloading), [Ready], [Failure]. */
sealed interface ReaderState

/** The check is running. */
object InitialState : ReaderState {
    // UpdateDialogContent (update.UpdateChecking) reads it from Kotlin as INSTANCE.
    val INSTANCE get() = this
}

/** The server has no newer version. */
object NoUpdate : ReaderState {
    // UpdateDialogContent (update.UpdateUpToDate) reads it from Kotlin as INSTANCE.
    val INSTANCE get() = this
}

/** Download progress in percent. */
data class ProgressState(val percent: Int) : ReaderState

/** Nothing checked yet: UpdateDialogContent's idle state (update.UpdateIdle), its 点击「检查」 hint. */
object Idle : ReaderState {
    val INSTANCE get() = this
}
