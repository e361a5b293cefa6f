/*
 * Checks that setting transforms given to ReaderSettingsRepository.update persist: three updates
 * go through one repository instance, then a newly built instance reads the stored settings, and
 * PreferenceReader's reader configuration flow reads the same store.
 */
package app.reader

import androidx.test.core.app.ApplicationProvider
import app.input.AppHolder
import app.plugin.PreferenceReader
import app.settings.ReaderSettingsRepository
import app.settings.settings
import app.settings.update
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReaderSettingsUpdateTest {
    /** The writers' transforms (account's and detail's setting rows) are stored in "reader_settings". */
    @Test
    fun flagAndIntUpdatesAreStored() = runBlocking {
        val repo = ReaderSettingsRepository(ApplicationProvider.getApplicationContext())
        repo.update(FlagUpdate(true, 4))
        // The second FlagUpdate on the same repository does not undo the first: both keepScreenOn
        // and prefetchWifiOnly are asserted true afterwards.
        repo.update(FlagUpdate(true, 6))
        repo.update(IntUpdate(3, 2))
        // A fresh repository is read so the asserts see what was stored, not state held by the
        // instance that wrote it.
        val stored = ReaderSettingsRepository(ApplicationProvider.getApplicationContext()).settings.first()
        assertTrue(stored.keepScreenOn)
        assertTrue(stored.prefetchWifiOnly)
        assertEquals(3, stored.typefaceIndex)
        // the reader page's configuration reads the same store after an update
        AppHolder.context = ApplicationProvider.getApplicationContext()
        assertEquals(1, PreferenceReader.readerConfigFlow.first().indentFirstLine)
    }
}
