package app.remote

import app.input.AppHolder
import androidx.datastore.preferences.core.edit
import app.settings.AppSettingsRepository
import app.settings.appSettingsStore
import com.telvanix.reader.data.api.BackendClient
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import stubs.StubServer
import java.io.File

/** Runs the stand-in server on a free loopback port for each test, with the app's server-address setting pointed at it. */
class StubRule(private val catalogFile: File = File("stubs/catalog.json")) : ExternalResource() {
    var server: StubServer? = null
        private set

    override fun before() {
        AppHolder.context = RuntimeEnvironment.getApplication()
        val started = StubServer.start(0, catalogFile).also { server = it }
        runBlocking {
            val settings = AppSettingsRepository(AppHolder.app)
            settings.setServerUrl(started.baseUrl)
            settings.connectBackend()
        }
    }

    /** Stops the server and forgets the session, the address and this test's context, so later tests start afresh. */
    override fun after() {
        server?.stop()
        runBlocking { AppHolder.app.appSettingsStore.edit { it.clear() } }
        BackendClient.setAuthToken(null)
        AppHolder.context = null
    }
}
