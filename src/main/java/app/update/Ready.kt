/*
 * A reader state holding the downloaded file and its version name.
 */
package app.update

import java.io.File

data class Ready(val file: File, val versionName: String) : ReaderState
