package com.telvanix.reader

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import app.ui.content.MainScreens
import java.io.File
import app.remote.StubRule
import org.junit.Rule
import org.junit.rules.RuleChain
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start command (README): the stand-in server from stubs/ on a free 127.0.0.1 port, with the app's
 * server-address setting pointed at it, MainActivity under Robolectric, then the route of -Droute (default home),
 * and a PNG of the screen in target/screenshots/. Run with `mvn -B test -Dtest=AppLauncher -Droute=...`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
class AppLauncher {
    private val server = StubRule()
    val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(server).around(rule)

    @Test
    fun start() {
        val route = System.getProperty("route")?.takeIf { it.isNotBlank() } ?: "home"
        rule.waitUntil(10_000) { rule.onAllNodesWithTag("tab-home").fetchSemanticsNodes().isNotEmpty() }
        if (route != "home") rule.runOnUiThread { MainScreens.navController!!.navigate(route) }
        rule.waitForIdle()
        rule.mainClock.advanceTimeBy(2_000)
        rule.waitForIdle()
        val decor = rule.activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        rule.runOnUiThread { decor.draw(Canvas(bitmap)) }
        val out = File("target/screenshots/" + route.replace('/', '_') + ".png")
        out.parentFile.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("AppLauncher: route $route, screenshot ${out.absolutePath}")
    }
}
