// Written for MenuScreenContent (ui.ReaderScreens.showReadingToolbar, called from Java with an explicit composer): a screen's top bar with its
// title, a back arrow when onBack is given, and optional actions; centered titles for the flag (guess: TitleBarLambda sets it on the tab pages).
package ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

object ReaderScreens {
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun showReadingToolbar(title: String?, onBack: (() -> Unit)?, centered: Boolean = false, actions: (@Composable RowScope.() -> Unit)? = null) {
        val nav: @Composable () -> Unit = { if (onBack != null) IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回") } }
        if (centered) CenterAlignedTopAppBar(title = { Text(title.orEmpty()) }, navigationIcon = nav, actions = actions ?: {})
        else TopAppBar(title = { Text(title.orEmpty()) }, navigationIcon = nav, actions = actions ?: {})
    }
}
