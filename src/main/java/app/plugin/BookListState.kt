package app.plugin

import kotlinx.serialization.Serializable

/** One stored reading-card placement (ReadingCardAction.PLACEMENTS, read by PreferenceReader.placementsFlow); no code names a field of it. */
@Serializable
class BookListState
