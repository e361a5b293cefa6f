/*
 * Draws the announcement admin route from ProfileViewModel's state flow. A launched effect does
 * the first load, and every button, row action and dialog close goes back to the view model
 * through BookStateUpdater kinds, AnnouncementSubmitAction or the list's own callbacks. The editor
 * dialog sits outside the Scaffold and appears only while isEditing is set, seeded from
 * selectedAnnouncement. Messages flow one way: a non-null toast is shown once and then cleared,
 * and errorMessage is drawn either under the list or inside the dialog.
 */
package app.admin.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.material3.Scaffold
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import android.widget.Toast
import app.reader.post.PostDetailSections
import app.ui.content.ReaderActionCallback
import app.ui.content.erased
import com.telvanix.reader.data.api.AdminAnnouncementDto
import kotlinx.coroutines.flow.update

/**
 * Route `announcement-admin`: top bar MenuScreenContent 0, + 新建公告 (BookStateUpdater 1), the list ReaderActionCallback 3
 * (ListItemContent 0 rows); the editor is PostDetailSections 1 (title, body, level), dismissed by MenuScreenContent 1.
 */
@Composable
fun AnnouncementAdminScreen(navController: NavController) {
    // The factory lambda runs only when no ProfileViewModel exists yet for this owner, so later
    // recompositions reuse the same one.
    val vm: ProfileViewModel = viewModel { ProfileViewModel() }
    // Kept as a State, not unwrapped, because the list callback takes the holder and reads the
    // items from it itself.
    val stateHolder = vm.state.collectAsState()
    val state = stateHolder.value
    val context = LocalContext.current
    // The first load: RefreshCoroutine calls startLoading() as the effect's coroutine body.
    LaunchedEffect(Unit, block = RefreshCoroutine(vm, null).erased())
    // A message is shown once as a toast, then cleared (BookStateUpdater 2).
    LaunchedEffect(state.toast) {
        // Clearing the toast after showing it sets the key back to null, so a repeat of the same
        // text, such as two deletes each giving 已删除, changes the key again and shows again.
        state.toast?.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show(); BookStateUpdater(vm, 2).invoke() }
    }
    // MenuScreenContent kind 0 draws the top bar, and its back action pops this route.
    Scaffold(topBar = MenuScreenContent({ navController.popBackStack() }, 0).erased()) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            // BookStateUpdater kind 1 is the new-announcement action; the button label comes from
            // EditFieldLambdas.bodyLambda.
            Button(
                onClick = BookStateUpdater(vm, 1).erased(),
                modifier = Modifier.fillMaxWidth().testTag("announcement-new"),
                content = EditFieldLambdas.bodyLambda.erased(),
            )
            // Hidden while the editor is open, because the dialog shows the same errorMessage
            // itself and it would otherwise appear twice.
            if (!state.isEditing) state.errorMessage?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            // ReaderActionCallback kind 3 gets the state holder and the view model, which gives
            // each row its edit and delete actions.
            LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp), content = ReaderActionCallback(stateHolder, 3, vm).erased())
        }
    }
    // A null selectedAnnouncement opens an empty form; otherwise the fields start from that
    // announcement.
    if (state.isEditing) AnnouncementEditor(vm, state.selectedAnnouncement, state.saving, state.errorMessage)
}

/**
 * Draws the editor dialog: three fields, the error line, and a publish button that stays disabled
 * while saving.
 */
@Composable
private fun AnnouncementEditor(vm: ProfileViewModel, editing: AdminAnnouncementDto?, saving: Boolean, error: String?) {
    // Typed Any? as PostDetailSections' (title, body, level) constructor takes them (N.e0_2).
    val title = remember(editing) { mutableStateOf<Any?>(editing?.title.orEmpty()) }
    // Keyed on the announcement, so opening a different one resets all three fields instead of
    // keeping the last edit.
    val body = remember(editing) { mutableStateOf<Any?>(editing?.body.orEmpty()) }
    // A new announcement starts at level info.
    val level = remember(editing) { mutableStateOf<Any?>(editing?.level ?: "info") }
    // Tapping outside and the cancel button both close through BookStateUpdater kind 0.
    AlertDialog(
        onDismissRequest = BookStateUpdater(vm, 0).erased(),
        text = {
            Column {
                // PostDetailSections kind 1 draws the title, body and level inputs bound to the
                // three states above.
                PostDetailSections(title, body, level, 1).erased<@Composable () -> Unit>()()
                // The tag lets tests find the save error inside the dialog.
                error?.let { Text(it, color = MaterialTheme.colorScheme.error, modifier = Modifier.testTag("announcement-error")) }
            }
        },
        // Guess: SaveButtonLabel's kind 0 (the two editors' saves use 1 and 2) labels the publish button.
        confirmButton = {
            TextButton(
                onClick = { AnnouncementSubmitAction(vm)(title.value!!, body.value!!, level.value!!) },
                enabled = !saving,
                modifier = Modifier.testTag("announcement-publish"),
            ) { SaveButtonLabel(saving, 0)(this) }
        },
        dismissButton = MenuScreenContent(BookStateUpdater(vm, 0), 1).erased(),
    )
}

/** One announcement (ListItemContent kind 0): title, body, and its edit and delete actions. */
@Composable
fun AnnouncementItem(item: AdminAnnouncementDto, onEdit: () -> Any, onDelete: () -> Any) {
    // Each announcement is drawn as one card.
    Card(Modifier.fillMaxWidth()) {
        Row(Modifier.fillMaxWidth().padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
            // The weight makes the text column take the width the two buttons leave, so long text
            // wraps rather than pushing the buttons off screen.
            Column(Modifier.weight(1f)) {
                Text(item.title, fontWeight = FontWeight.SemiBold)
                Text(item.body, style = MaterialTheme.typography.bodySmall)
            }
            // Labels come from EditFieldLambdas; the author lambda labels edit and the cover
            // lambda labels delete.
            TextButton(onClick = { onEdit() }, content = EditFieldLambdas.authorLambda.erased())
            // The tag carries the title so tests can reach one row; rows with the same title share
            // a tag.
            TextButton(onClick = { onDelete() }, modifier = Modifier.testTag("announcement-delete-${item.title}"), content = EditFieldLambdas.coverLambda.erased())
        }
    }
}
