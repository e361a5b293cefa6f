package N1

import android.app.Activity
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Uncaught-exception handler: appends the crash to filesDir/crash.log (which the settings screen
 * shows and shares), then hands the throwable on to the previous default handler.
 */
class CrashHandler(
    private val previous: Thread.UncaughtExceptionHandler?,
    activity: Activity,
) : Thread.UncaughtExceptionHandler {
    private val filesDir: File = activity.applicationContext.filesDir

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        runCatching {
            val trace = StringWriter().also { throwable.printStackTrace(PrintWriter(it)) }
            val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(Date())
            File(filesDir, FILE_NAME).appendText("==== $time [${thread.name}]\n$trace\n")
        }
        previous?.uncaughtException(thread, throwable)
    }

    companion object {
        const val FILE_NAME = "crash.log"
    }
}
