package app.reader.post

/** The community actions' name for the feed's view model (DeletePostHandler, DeletePostCoroutine2). */
typealias CommunityStateHolder = SquareViewModel
