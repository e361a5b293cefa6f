// Maps K.r_2.b's body (renamed library name, material3 TopAppBar) for K/r_2.java: nulls and a 0 height take TopAppBar's defaults.
package K

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * TopAppBar is experimental in material3 and needs this opt-in. Every parameter except title is
 * nullable or numeric so that Java callers can pass null or 0 to get the default.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBarCompat(title: @Composable () -> Unit, modifier: Modifier?, navigationIcon: (@Composable () -> Unit)?,
                 actions: (@Composable RowScope.() -> Unit)?, expandedHeight: Float, windowInsets: WindowInsets?, colors: TopAppBarColors?) {
    // Only a positive height is used as dp, so 64f gives 64.dp. A height of 0f, a negative value
    // or NaN fails the test and takes TopAppBarExpandedHeight. Null icons and actions become empty
    // lambdas.
    TopAppBar(title, modifier ?: Modifier, navigationIcon ?: {}, actions ?: {},
        if (expandedHeight > 0f) expandedHeight.dp else TopAppBarDefaults.TopAppBarExpandedHeight,
        windowInsets ?: TopAppBarDefaults.windowInsets, colors ?: TopAppBarDefaults.topAppBarColors())
}
