/*
 * Two UI actions, selected by the constructor used: copy the selected editor text to the clipboard
 * and show a toast, or share a crash report string through the system chooser. The state's value
 * must be an EditorValue for copying and a String for sharing.
 */
package app.reader

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.Toast
import compose.MutableState
import text.EditorValue
import text.*

class CopyOrShareAction private constructor(val id: Int, val activity: Context, val workerResult: MutableState<*>) : () -> Unit {
    // State first and then Context selects copying (id 0); the reverse argument order selects
    // sharing.
    constructor(workerResult: MutableState<*>, activity: Context) : this(0, activity, workerResult)
    constructor(activity: Context, workerResult: MutableState<*>) : this(1, activity, workerResult)

    override fun invoke() {
        when (id) {
            0 -> {
                // the selection packs its start in the high 32 bits and its end in the low 32 bits
                val packed = (workerResult.value as EditorValue).selection
                val start = (packed shr 32).toInt()
                val end = (packed and 0xffffffffL).toInt()
                // Example: start 3 and end 7 copy characters 3 to 6. A collapsed or backwards
                // selection copies nothing.
                if (start < end) {
                    val text = (workerResult.value as EditorValue).annotatedString.text.substring(start, end)
                    val cm = activity.getSystemService("clipboard") as ClipboardManager
                    cm.setPrimaryClip(ClipData.newPlainText("标注", text))
                    Toast.makeText(activity, "已复制", Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                val report = workerResult.value as String
                val intent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, report)
                    putExtra(Intent.EXTRA_SUBJECT, "冲浪阅读崩溃日志")
                }
                // FLAG_ACTIVITY_NEW_TASK lets the chooser start from a Context that is not an
                // Activity.
                activity.startActivity(Intent.createChooser(intent, "分享崩溃日志").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
    }
}
