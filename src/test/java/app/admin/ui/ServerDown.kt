package app.admin.ui

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.input.AppHolder
import app.settings.AppSettingsRepository
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.rules.TestRule

/** Before [activityRule] starts the app: the stored server address points at a closed port, and [seed] writes the caches. */
fun serverDown(activityRule: TestRule, seed: () -> Unit): RuleChain = RuleChain.outerRule(object : ExternalResource() {
    override fun before() {
        AppHolder.context = ApplicationProvider.getApplicationContext<Context>()
        runBlocking { AppSettingsRepository(AppHolder.app).setServerUrl("http://127.0.0.1:1") }
        seed()
    }
}).around(activityRule)
