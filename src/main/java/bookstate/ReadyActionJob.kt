// Written stand-in: bookstate.ReadyActionJob, MultiAction kind 9 (the 安装 button of a Ready update): installs the downloaded APK.
package bookstate

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.input.AppHolder
import bookdata.BookStateController
import kotlinx.coroutines.CoroutineScope
import java.io.File

// Guess: does what the settings page's 安装 button does (SettingsSections): opens the package installer on [file].
class ReadyActionJob(
    private val controller: BookStateController,
    private val file: File,
    private val state: MutableState<*>,
    private val urlState: MutableState<*>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val install = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
        AppHolder.app.startActivity(install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
