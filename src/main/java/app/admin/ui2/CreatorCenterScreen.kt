package app.admin.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.admin.ui.AdminEntryCard
import app.ui.content.NavigateLambda
import app.ui.content.erased
import nav.BookItem

/**
 * Route `creator`: top bar MenuScreenContent 5, RoleLambdas' note, then AdminEntryCard rows opening the character admin,
 * the book admin, the announcements and the reading stats (NavigateLambda 9, 10, 11, 15); their labels stay blank.
 */
@Composable
fun CreatorCenterScreen(navController: NavController) {
    val navigator = BookItem(navController)
    Scaffold(topBar = MenuScreenContent({ navController.popBackStack() }, 5).erased()) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(14.dp)) {
            item(content = RoleLambdas.roleLambda.erased())
            item { AdminEntryCard(Icons.Default.Person, "", "", NavigateLambda(navigator, 9).erased()) }
            item { AdminEntryCard(Icons.Default.List, "", "", NavigateLambda(navigator, 10).erased()) }
            // Guess: the announcements' icon (AdminHomePanel, the other version, has no announcement entry).
            item { AdminEntryCard(Icons.Default.Notifications, "", "", NavigateLambda(navigator, 11).erased()) }
            item { AdminEntryCard(Icons.Default.Info, "", "", NavigateLambda(navigator, 15).erased()) }
        }
    }
}
