package app.admin.ui

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.input.AppHolder
import com.telvanix.reader.data.api.BackendClient
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.rules.TestRule

/** Before [activityRule] starts the app: the server address points at a closed port, and [seed] writes the caches. */
fun serverDown(activityRule: TestRule, seed: () -> Unit): RuleChain = RuleChain.outerRule(object : ExternalResource() {
    override fun before() {
        BackendClient.setBaseUrl("http://127.0.0.1:1")
        AppHolder.context = ApplicationProvider.getApplicationContext<Context>()
        seed()
    }
}).around(activityRule)
