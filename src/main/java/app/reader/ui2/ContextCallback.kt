// Own class missing from the first commit: ContextCallback, run by BooklistRequest once the booklist is deleted (ActionCallbackLambda kind 0).
package app.reader.ui2

import android.content.Context
import android.widget.Toast

/** Kind 0: the booklist is gone; tells the reader so (guess: a toast, as DeleteBooklistAction shows its failure). */
class ContextCallback(val context: Context, val kind: Int) : () -> Unit {
    override fun invoke() {
        Toast.makeText(context, "已删除书单", Toast.LENGTH_SHORT).show()
    }
}
