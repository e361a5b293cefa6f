/*
 * Draws one of several reader UI blocks from a single class that keeps an integer kind plus four
 * untyped values. Each public constructor fixes the kind and places its arguments into the four
 * fields, and invoke casts them back according to that kind. Kinds 0 to 9 each have a branch: a
 * report sheet, an announcement row, two comment-style inputs, a tag wall, a bookmark card, a
 * plugin row, plugin management tabs, a drawer chapter list and a floating reader toolbar. Every
 * other kind, such as the 10 set by the icon constructor, draws a titled section card. None of the
 * blocks owns state: the caller passes in MutableState objects, view models, scopes and lists,
 * which are read during composition or written and called on user input. The only required order
 * is to construct and then invoke, and invoke's scope argument matters only for kind 7.
 */
package app.reader.ui3

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.DrawerState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.reader.announcements.AnnouncementSlots
import app.reader.announcements.levelColors
import app.reader.announcements.levelLabels
import app.reader.chapters.ChapterList
import app.reader.character.CharacterPageSlots
import app.reader.detail.CharacterUiState
import app.reader.detail.CharacterViewModel
import app.reader.character.CommentInputSlots
import app.reader.character.CommentThreadViewModel
import app.reader.character.TagChip
import app.reader.character.TagSubmitLabel
import app.reader.components.SectionTitle
import app.reader.library.BookmarkEntry
import app.reader.library.LibrarySlots
import app.reader.library.removeBookmark
import app.note.ResetSelection
import app.reader.plugins.Plugin
import app.reader.plugins.PluginStatus
import app.reader.plugins.removePlugin
import app.reader.plugins.setPluginEnabled
import app.reader.plugins.ui.PluginEditorScreen
import app.reader.plugins.ui.PluginGuideTab
import app.reader.plugins.ui.PluginListTab
import app.reader.plugins.ui.PluginPreviewTab
import app.reader.plugins.ui.PluginTemplatesTab
import theme.AppColors
import app.reader.ui.ReaderToolbarSlots
import app.reader.ui.ReaderUiState
import app.reader.ui.ReaderViewModel
import com.telvanix.reader.data.api.AdminAnnouncementDto
import com.telvanix.reader.data.api.CharacterDetailResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Composable content blocks shared by several screens; [kind] selects which block is drawn
 * and how the four captured values are read.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalLayoutApi::class)
internal class ReaderScreenBlock private constructor(
    val kind: Int,
    val contentSlot: Any?,
    val stateHolder: Any?,
    val dataSource: Any?,
    val uiState: Any?,
) {
    /**
     * Builds the reader toolbar as kind 9. onClose goes to contentSlot, readerState to
     * stateHolder, showSettings to dataSource and showNotes to uiState, which are exactly the
     * slots renderAnimatedContent casts back.
     */
    constructor(
        onClose: () -> Unit,
        readerState: MutableState<*>,
        showSettings: MutableState<*>,
        showNotes: MutableState<*>,
    ) : this(9, onClose, readerState, showSettings, showNotes)

    /**
     * Builds the titled section card as kind 10. No branch handles 10, so invoke draws it in the
     * else branch. The arguments are reordered: icon goes to contentSlot, subtitle to stateHolder,
     * content to dataSource and title to uiState, matching how the else branch reads them.
     */
    constructor(
        content: (@Composable () -> Unit)?,
        icon: ImageVector,
        title: String,
        subtitle: String,
    ) : this(10, icon, subtitle, content, title)

    /**
     * Entry point for kinds whose stateHolder and uiState are both MutableState, such as the
     * comment inputs (2 and 4) or the plugin tabs (7). When both are MutableState, overload
     * resolution picks this over the fully untyped constructor, and both store the arguments by
     * name identically. Only the kind passed by the caller decides how they are later cast.
     */
    constructor(
        stateHolder: MutableState<*>,
        dataSource: Any?,
        uiState: MutableState<*>,
        contentSlot: Any?,
        kind: Int,
    ) : this(kind, contentSlot, stateHolder, dataSource, uiState)

    /**
     * Builds the tag wall as kind 3. tagState goes to contentSlot, showTagInput to stateHolder,
     * the response to dataSource and the view model to uiState.
     */
    constructor(
        response: CharacterDetailResponse,
        viewModel: CharacterViewModel,
        showTagInput: MutableState<*>,
        tagState: MutableState<*>,
    ) : this(3, tagState, showTagInput, response, viewModel)

    /**
     * Fully untyped entry point for any kind, such as 0, 1, 5, 6 and 8. A mismatch between kind
     * and argument types only surfaces as a ClassCastException when invoke runs. Casts to generic
     * types like MutableState<Boolean> check only the outer type, so a wrong type argument fails
     * later, where the value is used.
     */
    constructor(
        dataSource: Any?,
        uiState: Any?,
        contentSlot: Any?,
        stateHolder: Any?,
        kind: Int,
    ) : this(kind, contentSlot, stateHolder, dataSource, uiState)

    /**
     * Kind 4 is the comment input on the character page. It switches between a collapsed
     * full-width button and an inline text field based on the editing flag. The send button hands
     * postComment the MutableState holding the draft, not a copy of its text, and stays disabled
     * while the draft is blank, for example three spaces.
     */
    @Composable
    private fun renderEditorItem() {
        val editing = stateHolder as MutableState<Boolean>
        val commentText = uiState as MutableState<String>
        val viewModel = dataSource as CharacterViewModel
        val onStartEditing = contentSlot as () -> Unit
        // This block never writes editing. The collapsed button only calls onStartEditing, so
        // switching to the field depends on what the caller does in that callback.
        if (editing.value) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                OutlinedTextField(
                    value = commentText.value,
                    onValueChange = { commentText.value = it },
                    modifier = Modifier.weight(1f),
                    placeholder = CharacterPageSlots.replyPlaceholder,
                    singleLine = true,
                    shape = RoundedCornerShape(AppColors.cornerRadius.dp),
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedTextColor = Color(AppColors.textPrimary.toULong()),
                        unfocusedTextColor = Color(AppColors.textPrimary.toULong()),
                        focusedContainerColor = Color(AppColors.fieldBackground.toULong()),
                        unfocusedContainerColor = Color(AppColors.fieldBackground.toULong()),
                        cursorColor = Color(AppColors.accent.toULong()),
                        focusedBorderColor = Color.Transparent,
                        unfocusedBorderColor = Color.Transparent,
                    ),
                )
                Button(
                    onClick = { viewModel.postComment(commentText) },
                    enabled = commentText.value.isNotBlank(),
                    content = CharacterPageSlots.sendButtonContent,
                )
            }
        } else {
            Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)) {
                OutlinedButton(
                    onClick = onStartEditing,
                    modifier = Modifier.fillMaxWidth(),
                    content = CharacterPageSlots.openEditorContent,
                )
            }
        }
    }

    /**
     * Kind 5 is a bookmark card showing the book title, chapter number, note and last update time,
     * with a delete action in the header row.
     */
    @Composable
    private fun renderChapterCard() {
        val entry = dataSource as BookmarkEntry
        val coroutineScope = uiState as CoroutineScope
        val context = contentSlot as Context
        // entries is the caller's observable list. It is handed to removeBookmark together with
        // the scope and context, and this block never modifies it directly.
        val entries = stateHolder as SnapshotStateList<BookmarkEntry>
        Column(modifier = Modifier.fillMaxWidth().padding(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    entry.bookTitle,
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.labelMedium,
                )
                // The weighted spacer pushes the delete icon to the far end of the row, whatever
                // the title length.
                Spacer(Modifier.weight(1f))
                IconButton(
                    onClick = { removeBookmark(coroutineScope, context, entry, entries) },
                    content = LibrarySlots.bookmarkActionIcon,
                )
            }
            // The chapter id is inserted into the chapter label, so chapterId 12 gives 第 12 章.
            Text(
                "第 ${entry.chapterId} 章",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall,
            )
            Spacer(Modifier.height(6.dp))
            val bookmark = entry.entity
            // A bookmark without a note still renders an empty Text, so the layout between the two
            // spacers stays the same.
            Text(
                bookmark.note ?: "",
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyMedium,
            )
            Spacer(Modifier.height(6.dp))
            // updatedAt is passed to Date as epoch milliseconds and formatted with the device's
            // default time zone. A new formatter is created on each composition, and any throwable
            // leaves the date line empty instead of breaking the card.
            val dateText = try {
                SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date(bookmark.updatedAt))
            } catch (e: Throwable) {
                ""
            }
            Text(
                dateText,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }

    /**
     * Kind 6 is a plugin row with an icon, name, author, an enabled label with switch, and a
     * remove button. All actions run through the caller's coroutine scope and context.
     */
    @Composable
    private fun renderBookCard() {
        val plugin = dataSource as Plugin
        val status = uiState as PluginStatus
        val coroutineScope = contentSlot as CoroutineScope
        val context = stateHolder as Context
        Row(
            modifier = Modifier.fillMaxWidth().padding(14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A blank icon string, whether empty or only whitespace, falls back to the puzzle
            // emoji. The icon is drawn as 28 sp text inside a 44 dp box.
            Text(
                if (plugin.icon.isBlank()) "🧩" else plugin.icon,
                modifier = Modifier.size(44.dp),
                fontSize = 28.sp,
            )
            Spacer(Modifier.width(12.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(plugin.name, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
                Text(
                    "by ${plugin.author}",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    if (status.enabled) "已启用" else "已停用",
                    style = MaterialTheme.typography.labelSmall,
                )
                Spacer(Modifier.width(4.dp))
                // checked comes straight from status, so the switch moves only when the caller
                // recomposes with an updated PluginStatus. A toggle just asks setPluginEnabled for
                // the new value.
                Switch(
                    checked = status.enabled,
                    onCheckedChange = { enabled -> setPluginEnabled(coroutineScope, context, plugin, enabled) },
                )
                Spacer(Modifier.width(8.dp))
                Button(
                    onClick = { removePlugin(coroutineScope, context, plugin) },
                    content = LibrarySlots.pluginActionContent,
                )
            }
        }
    }

    /**
     * Kind 7 is the plugin management screen, inset by the padding that invoke receives as scope.
     * Three caller-owned states decide what appears: a non-null editingPlugin replaces the whole
     * tab area with the editor, and otherwise selectedTab picks one of four tabs.
     */
    @Composable
    private fun renderPaddedList(padding: PaddingValues) {
        val editingPlugin = stateHolder as MutableState<Plugin?>
        val previewPlugin = dataSource as MutableState<Plugin?>
        val selectedTab = uiState as MutableState<Int>
        val tabTitles = contentSlot as List<String>
        Column(modifier = Modifier.fillMaxSize().padding(padding)) {
            if (editingPlugin.value != null) {
                // editingPlugin was checked non-null in the same composition pass just above, so
                // !! reads that same plugin. onBack builds a ResetSelection from the three states
                // and index 0 and runs it at once.
                PluginEditorScreen(
                    plugin = editingPlugin.value!!,
                    onBack = { ResetSelection(editingPlugin, previewPlugin, selectedTab, 0).invoke() },
                )
            } else {
                // Tab indices follow the order of tabTitles, so the titles must line up with the
                // branches below: 0 list, 1 templates, 2 preview, 3 guide.
                TabRow(selectedTabIndex = selectedTab.value) {
                    tabTitles.forEachIndexed { index, title ->
                        Tab(
                            selected = selectedTab.value == index,
                            onClick = { selectedTab.value = index },
                            text = { Text(title) },
                        )
                    }
                }
                Box(modifier = Modifier.fillMaxSize()) {
                    // A selectedTab value outside 0 to 3 matches no branch and leaves the box
                    // empty.
                    when (selectedTab.value) {
                        // Choosing edit in the list or templates tab sets editingPlugin, which
                        // swaps this whole column to the editor on the next recomposition.
                        0 -> PluginListTab(onEdit = { editingPlugin.value = it })
                        1 -> PluginTemplatesTab(onEdit = { editingPlugin.value = it })
                        // The preview tab receives previewPlugin, which may be null. Closing it
                        // clears that state but leaves selectedTab at 2.
                        2 -> PluginPreviewTab(plugin = previewPlugin.value, onClose = { previewPlugin.value = null })
                        3 -> PluginGuideTab()
                    }
                }
            }
        }
    }

    /**
     * Kind 9 is the floating reader toolbar with three text buttons: settings, a notes button
     * labelled with the current chapter's note count, and exit.
     */
    @Composable
    private fun renderAnimatedContent() {
        val readerState = stateHolder as State<ReaderUiState>
        val showSettings = dataSource as MutableState<Boolean>
        val showNotes = uiState as MutableState<Boolean>
        val onClose = contentSlot as () -> Unit
        // Modifier order matters here: clip before background rounds the fill, and padding after
        // background insets the buttons inside it. The fill's alpha byte is 0xCC, so it is about
        // 80 percent opaque.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(20.dp))
                .background(Color(0xCC14181D))
                .padding(horizontal = 8.dp, vertical = 4.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Notes are looked up by the current chapterId in chapterNotes. A chapter with no
                // entry counts as 0, so a map holding notes only for other chapters shows 0.
                val notes = readerState.value.chapterNotes[readerState.value.chapterId]
                val noteCount = (notes ?: emptyList<Any?>()).size
                TextButton(
                    onClick = { showSettings.value = true },
                    content = ReaderToolbarSlots.settingsButtonContent,
                )
                // Both flags are only ever set to true here. Hiding the settings or notes view
                // again is left to whoever owns those states.
                TextButton(onClick = { showNotes.value = true }) {
                    Text(text = noteCount.toString())
                }
                TextButton(onClick = onClose, content = ReaderToolbarSlots.exitButtonContent)
            }
        }
    }

    /**
     * Draws the block for kind by casting the four fields back to the types that kind's
     * constructor stored. Kinds 4 to 7 and 9 delegate to private helpers, while 0 to 3, 8 and
     * every other value are drawn inline. scope is read only for kind 7.
     */
    @Composable
    operator fun invoke(scope: Any?) {
        when (kind) {
            // Kind 0 is a report sheet with a title and close icon, a 120 dp multi-line input and
            // a gradient submit bar.
            0 -> {
                val title = uiState as String
                val onDismiss = contentSlot as () -> Unit
                val reportText = stateHolder as MutableState<String>
                val onSubmit = dataSource as (String) -> Unit
                // The second padding adds to the first, so the bottom inset is 12 + 24 = 36 dp
                // while the top stays at 12 dp.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                        .padding(bottom = 24.dp),
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            title,
                            color = Color(AppColors.textPrimary.toULong()),
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.titleLarge,
                        )
                        Spacer(Modifier.weight(1f))
                        IconButton(onClick = onDismiss, content = ReaderBlockSlots.closeIcon)
                    }
                    Spacer(Modifier.height(12.dp))
                    OutlinedTextField(
                        value = reportText.value,
                        onValueChange = { reportText.value = it },
                        modifier = Modifier.fillMaxWidth().height(120.dp),
                        label = ReaderBlockSlots.reportLabel,
                        placeholder = ReaderBlockSlots.reportPlaceholder,
                        shape = RoundedCornerShape(AppColors.cornerRadiusLarge.dp),
                        colors = OutlinedTextFieldDefaults.colors(
                            focusedTextColor = Color(AppColors.textPrimary.toULong()),
                            unfocusedTextColor = Color(AppColors.textPrimary.toULong()),
                            focusedContainerColor = Color(AppColors.inputBackground.toULong()),
                            unfocusedContainerColor = Color(AppColors.inputBackground.toULong()),
                            cursorColor = Color(AppColors.accent.toULong()),
                            focusedBorderColor = Color.Transparent,
                            unfocusedBorderColor = Color.Transparent,
                        ),
                    )
                    Spacer(Modifier.height(14.dp))
                    // The submit bar is a clickable Column rather than a Button. Clip then
                    // background shapes the brush fill, and clickable placed before padding makes
                    // the whole padded area tappable. It has no enabled state, so onSubmit
                    // receives the current text as it is.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(AppColors.cornerRadius.dp))
                            .background(AppColors.accentBrush())
                            .clickable { onSubmit(reportText.value) }
                            .padding(vertical = 13.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Text("提交举报", color = Color.White, style = MaterialTheme.typography.labelLarge)
                    }
                }
            }
            // Kind 1 is an announcement row: title with level badge, body and publish time on the
            // left, edit and delete actions on the right.
            1 -> {
                val announcement = dataSource as AdminAnnouncementDto
                val dateFormat = uiState as SimpleDateFormat
                val onEdit = contentSlot as () -> Unit
                val onDelete = stateHolder as () -> Unit
                Row(
                    modifier = Modifier.fillMaxWidth().padding(14.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column(modifier = Modifier.weight(1f)) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(announcement.title, color = Color(AppColors.textPrimary.toULong()), fontWeight = FontWeight.SemiBold)
                            Spacer(Modifier.width(8.dp))
                            // A level missing from levelLabels is shown as its raw value. A level
                            // missing from levelColors falls back to the accent colour.
                            val levelLabel = levelLabels[announcement.level] ?: announcement.level
                            val levelColor = levelColors[announcement.level]
                            Text(levelLabel, color = levelColor ?: Color(AppColors.accent.toULong()), fontSize = 12.sp)
                        }
                        Text(
                            announcement.body,
                            modifier = Modifier.padding(top = 4.dp),
                            color = Color(AppColors.textSecondary.toULong()),
                            fontSize = 12.sp,
                        )
                        // publishedAt is taken as epoch milliseconds. The formatter comes from the
                        // caller, so its pattern and time zone are set there.
                        val date = Date(announcement.publishedAt)
                        Text(
                            dateFormat.format(date),
                            modifier = Modifier.padding(top = 4.dp),
                            color = Color(AppColors.textHint.toULong()),
                            fontSize = 11.sp,
                        )
                    }
                    Row {
                        TextButton(onClick = onEdit, content = AnnouncementSlots.editActionContent)
                        TextButton(onClick = onDelete, content = AnnouncementSlots.deleteActionContent)
                    }
                }
            }
            // Kind 2 is the reply input for a comment thread. It has the same layout and toggle as
            // renderEditorItem but uses CommentThreadViewModel.postReply and the CommentInputSlots
            // contents.
            2 -> {
                val editing = stateHolder as MutableState<Boolean>
                val replyText = uiState as MutableState<String>
                val threadViewModel = dataSource as CommentThreadViewModel
                val onStartReply = contentSlot as () -> Unit
                if (editing.value) {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(16.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        OutlinedTextField(
                            value = replyText.value,
                            onValueChange = { replyText.value = it },
                            modifier = Modifier.weight(1f),
                            placeholder = CommentInputSlots.placeholder,
                            singleLine = true,
                            shape = RoundedCornerShape(AppColors.cornerRadius.dp),
                            colors = OutlinedTextFieldDefaults.colors(
                                focusedTextColor = Color(AppColors.textPrimary.toULong()),
                                unfocusedTextColor = Color(AppColors.textPrimary.toULong()),
                                focusedContainerColor = Color(AppColors.fieldBackground.toULong()),
                                unfocusedContainerColor = Color(AppColors.fieldBackground.toULong()),
                                cursorColor = Color(AppColors.accent.toULong()),
                                focusedBorderColor = Color.Transparent,
                                unfocusedBorderColor = Color.Transparent,
                            ),
                        )
                        // As in kind 4, postReply receives the state holder itself, and the button
                        // stays disabled while replyText is blank.
                        Button(
                            onClick = { threadViewModel.postReply(replyText) },
                            enabled = replyText.value.isNotBlank(),
                            content = CommentInputSlots.sendButtonContent,
                        )
                    }
                } else {
                    Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)) {
                        OutlinedButton(
                            onClick = onStartReply,
                            modifier = Modifier.fillMaxWidth(),
                            content = CommentInputSlots.openEditorContent,
                        )
                    }
                }
            }
            // Kind 3 is the tag wall on a character page: existing tags wrap in a FlowRow,
            // followed by an optional input row for proposing a new tag.
            3 -> {
                val response = dataSource as CharacterDetailResponse
                val viewModel = uiState as CharacterViewModel
                val showTagInput = stateHolder as MutableState<Boolean>
                val tagState = contentSlot as MutableState<CharacterUiState>
                Column(modifier = Modifier.padding(16.dp)) {
                    SectionTitle(title = "标签墙")
                    Spacer(Modifier.height(10.dp))
                    // With no tags, a prompt inviting the first tag is shown instead of an empty
                    // FlowRow.
                    if (response.tags.isEmpty()) {
                        Text(
                            "还没有标签，来做第一个贴标签的人吧",
                            color = Color(AppColors.textSecondary.toULong()),
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    } else {
                        FlowRow(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                        ) {
                            // Each chip receives the view model, so any interaction on a tag is
                            // handled there rather than in this block.
                            response.tags.forEach { tag -> TagChip(tag, viewModel) }
                        }
                    }
                    // The input row appears only while showTagInput is true, and this block never
                    // changes that flag.
                    if (showTagInput.value) {
                        Spacer(Modifier.height(12.dp))
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The field is controlled by tagState: it shows newTagName and sends
                            // each edit to onTagDraftChange instead of writing the state. A
                            // keystroke therefore appears only once tagState holds the updated
                            // draft.
                            OutlinedTextField(
                                value = tagState.value.newTagName,
                                onValueChange = { viewModel.onTagDraftChange(it) },
                                modifier = Modifier.weight(1f),
                                placeholder = CharacterPageSlots.tagPlaceholder,
                                singleLine = true,
                                shape = RoundedCornerShape(AppColors.cornerRadius.dp),
                                colors = OutlinedTextFieldDefaults.colors(
                                    focusedTextColor = Color(AppColors.textPrimary.toULong()),
                                    unfocusedTextColor = Color(AppColors.textPrimary.toULong()),
                                    focusedContainerColor = Color(AppColors.fieldBackground.toULong()),
                                    unfocusedContainerColor = Color(AppColors.fieldBackground.toULong()),
                                    cursorColor = Color(AppColors.accent.toULong()),
                                    focusedBorderColor = Color.Transparent,
                                    unfocusedBorderColor = Color.Transparent,
                                ),
                            )
                            // The button is enabled only when the trimmed draft is non-empty and
                            // no post is in progress. For example, " ab " enables it, "   " does
                            // not, and postingTag set to true disables it so a second tap cannot
                            // submit again. The untrimmed draft is what gets submitted.
                            Button(
                                onClick = { viewModel.submitTag(tagState.value.newTagName) },
                                enabled = tagState.value.newTagName.trim().isNotEmpty() && !tagState.value.postingTag,
                            ) {
                                TagSubmitLabel(submitting = tagState.value.postingTag)
                            }
                        }
                    }
                }
            }
            4 -> renderEditorItem()
            5 -> renderChapterCard()
            6 -> renderBookCard()
            // Only this kind reads scope, and anything other than PaddingValues throws at this
            // cast.
            7 -> renderPaddedList(scope as PaddingValues)
            // Kind 8 is the chapter catalog for a navigation drawer, highlighting the current
            // chapter.
            8 -> {
                val readerState = stateHolder as State<ReaderUiState>
                val viewModel = dataSource as ReaderViewModel
                val coroutineScope = uiState as CoroutineScope
                val drawerState = contentSlot as DrawerState
                // Inside onSelect, bookSlug is read from the state at tap time, not at
                // composition. The chapter is requested first, and then the drawer is closed in a
                // coroutine, because DrawerState.close is a suspending call.
                ChapterList(
                    title = readerState.value.bookTitle,
                    items = readerState.value.catalogChapters,
                    currentChapter = readerState.value.chapterId,
                    onSelect = { chapterId ->
                        viewModel.openChapter(readerState.value.bookSlug, chapterId)
                        coroutineScope.launch { drawerState.close() }
                    },
                )
            }
            9 -> renderAnimatedContent()
            else -> {
                // Any other kind, including the 10 set by the icon constructor, draws a section
                // card with an icon, title, subtitle and optional body content.
                val content = dataSource as (@Composable () -> Unit)?
                val icon = contentSlot as ImageVector
                val title = uiState as String
                val subtitle = stateHolder as String
                Column(modifier = Modifier.padding(16.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The icon has no content description, so it is treated as decorative next
                        // to the title text.
                        Icon(icon, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
                        Column(modifier = Modifier.padding(start = 10.dp)) {
                            Text(title, style = MaterialTheme.typography.titleMedium)
                            Text(
                                subtitle,
                                modifier = Modifier.padding(top = 2.dp),
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                    }
                    // A null content draws only the header, without the 12 dp gap above the body.
                    if (content != null) {
                        Column(modifier = Modifier.padding(top = 12.dp)) {
                            content()
                        }
                    }
                }
            }
        }
    }
}
