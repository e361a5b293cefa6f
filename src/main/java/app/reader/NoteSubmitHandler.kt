/*
 * Forwards a submitted note to saveNote with the arguments swapped to text then pid; every kind
 * takes the same path.
 */
package app.reader

class NoteSubmitHandler(private val viewModel: ReaderViewModel, val kind: Int): (String, String) -> Unit {
    override fun invoke(pid: String, txt: String) {
        when (kind) {
            0 -> viewModel.saveNote(txt, pid)
            else -> viewModel.saveNote(txt, pid)
        }
    }
}
