// Maps the names the reader code reads on app.settings.ReaderSettings to its fields.
package app.reader

import app.settings.ReaderSettings

val ReaderSettings.autoLockEnabled: Boolean get() = restReminderEnabled
val ReaderSettings.autoLockMinutes: Int get() = restReminderMinutes
val ReaderSettings.idleReminderEnabled: Boolean get() = restReminderEnabled
val ReaderSettings.idleReminderMinutes: Int get() = restReminderMinutes
/** The reader never sets its own brightness: it always follows the system. */
val ReaderSettings.followSystemBrightness: Boolean get() = true
