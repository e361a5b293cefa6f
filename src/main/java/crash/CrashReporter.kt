package crash

import android.content.Context
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Records a caught error in filesDir/crash.log, the file N1.CrashHandler writes and the settings screen shows. */
object CrashReporter {
    fun report(context: Context, error: Throwable) {
        runCatching {
            val trace = StringWriter().also { error.printStackTrace(PrintWriter(it)) }
            val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(Date())
            File(context.filesDir, "crash.log").appendText("==== $time [caught]\n$trace\n")
        }
    }
}
