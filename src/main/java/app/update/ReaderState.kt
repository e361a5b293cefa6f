package app.update

/** The app-update state: [InitialState] (checking), [NoUpdate], [Available], [ProgressState] (downloading), [Ready], [Failure]. */
sealed interface ReaderState

/** The check is running. */
object InitialState : ReaderState

/** The server has no newer version. */
object NoUpdate : ReaderState

/** Download progress in percent. */
data class ProgressState(val percent: Int) : ReaderState
