package app.repo

import app.input.AppHolder
import app.remote.BackendCalls
import app.remote.StubRule
import app.settings.AppSettingsRepository
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @get:Rule
    val stub = StubRule()

    @Test
    fun loginStoresTokenThatLaterCallsCarry() = runBlocking {
        assertEquals(VoidResult, register("读者甲", "pw", "a@example.invalid"))
        assertEquals(VoidResult, login("读者甲", "pw"))
        val settings = AppSettingsRepository(AppHolder.app)
        assertEquals("读者甲", settings.getUserName())
        assertTrue(settings.getToken()!!.isNotEmpty())
        assertTrue(BackendCalls.postComment("cloud-sea", "读者甲", "好看").isSuccess)
    }

    @Test
    fun wrongPasswordGivesServerMessage() = runBlocking {
        register("读者乙", "pw", "b@example.invalid")
        // The stub checks passwords only for registered names, which is why this test registers
        // first.
        assertEquals(Error("用户名或密码错误"), login("读者乙", "wrong"))
    }
}
