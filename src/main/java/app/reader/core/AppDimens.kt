package app.reader.core

import androidx.compose.ui.unit.dp

/** Shared sizes of the settings page. */
object AppDimens {
    /** Height of the account and admin entry cards. */
    val ActionCardHeight = 72.dp
}
