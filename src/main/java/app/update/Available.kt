/*
 * A reader state carrying the chapter info found by a check.
 */
package app.update

import app.data.ChapterCache

data class Available(val info: ChapterCache) : ReaderState
