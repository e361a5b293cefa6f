// Written stand-in: bookstate.ReadyActionJob, MultiAction kind 9 (the 安装 button of a Ready update): installs the downloaded APK.
package bookstate

import android.content.Intent
import androidx.core.content.FileProvider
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
        // Android 7+ refuses file:// addresses to other apps: the installer reads the APK through the app's FileProvider.
        val uri = FileProvider.getUriForFile(AppHolder.app, AppHolder.app.packageName + ".fileprovider", file)
        val install = Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive")
        AppHolder.app.startActivity(install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION))
    }
}
