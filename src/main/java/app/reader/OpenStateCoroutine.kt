/*
 * Opens the drawer in a new coroutine on this scope, because open suspends.
 */
package app.reader

import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** 打开目录抽屉。 */
fun CoroutineScope.openStateCoroutine(drawerState: DrawerState) {
    launch {
        drawerState.open()
    }
}
