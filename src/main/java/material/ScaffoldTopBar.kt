// Composable body of the material.Scaffold mapping: material3 TopAppBar(title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors); a null or 0 argument takes TopAppBar's default.
package material

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.content.erased

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScaffoldTopBar(title: Any, modifier: Modifier?, navigationIcon: Any?, actions: Any?, expandedHeight: Float,
                   windowInsets: WindowInsets?, colors: TopAppBarColors?) {
    TopAppBar(
        title = title.erased<@Composable () -> Unit>(),
        modifier = modifier ?: Modifier,
        navigationIcon = navigationIcon?.erased<@Composable () -> Unit>() ?: {},
        actions = actions?.erased<@Composable RowScope.() -> Unit>() ?: {},
        expandedHeight = if (expandedHeight > 0f) expandedHeight.dp else TopAppBarDefaults.TopAppBarExpandedHeight,
        windowInsets = windowInsets ?: TopAppBarDefaults.windowInsets,
        colors = colors ?: TopAppBarDefaults.topAppBarColors(),
    )
}
