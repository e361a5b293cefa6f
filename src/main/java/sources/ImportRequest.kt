// Written stand-in: sources.ImportRequest, what MultiAction kind 8 hands to importing.ImportJob (nothing in the tree reads a field of it).
package sources

import android.net.Uri

// Guess: the file the user picked to import, as a content Uri.
data class ImportRequest(val uri: Uri)
