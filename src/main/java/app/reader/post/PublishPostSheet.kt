/*
 * Draws the post-publishing panel inside a column scope: a header with a close button, then either
 * a login prompt or the title and content editors with a publish button. The text and the
 * submission flag live in MutableState holders passed in by the caller. Edits write straight back
 * to them, and because their values are read during composition, the panel redraws when they
 * change. Tapping publish hands those holders, the viewModel, onPublish and context to submitPost;
 * the panel itself only reads isSubmitting, to disable the button and show a spinner.
 */
package app.reader.post

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope as ChapterCallbacks
import theme.AppColors

/**
 * loggedIn is a plain val, so switching between the login prompt and the editors needs a new
 * instance with a different value.
 */
class PublishPostSheet(
    val loggedIn: Boolean,
    val viewModel: ChapterCallbacks,
    val onPublish: () -> Unit,
    val context: Context,
    val onClose: () -> Unit,
    val onLoginClick: () -> Unit,
    val titleState: MutableState<String>,
    val contentState: MutableState<String>,
    val isSubmitting: MutableState<Boolean>,
) {
    /**
     * Declared as a member extension on ColumnScope, so a caller needs both this sheet and a
     * ColumnScope receiver in scope, for example with(sheet) { invoke() } inside a Column body.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp)
                .padding(bottom = 24.dp)
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "发布动态",
                    style = MaterialTheme.typography.titleLarge,
                    color = Color(AppColors.textPrimary.toULong()),
                    fontWeight = FontWeight.SemiBold
                )
                // The weighted spacer takes all free width in the row, which pushes the close
                // button to the far end.
                Spacer(modifier = Modifier.weight(1f))
                IconButton(
                    onClick = onClose,
                ) {
                    CloseIcon()
                }
            }
            Spacer(modifier = Modifier.height(12.dp))

            // Signed-out users see only the prompt and the login button; no editor is composed, so
            // title and content cannot change until loggedIn is true.
            if (!loggedIn) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(AppColors.cornerRadius))
                        .background(Color(AppColors.cardBackground.toULong()))
                        .padding(16.dp)
                ) {
                    Text(
                        text = "发帖需要先登录账号",
                        style = MaterialTheme.typography.bodyMedium,
                        color = Color(AppColors.textPrimary.toULong())
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                    // The login button is sized by the padding around its label rather than
                    // filling the width, unlike the publish button below.
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(AppColors.buttonCornerRadius))
                            .background(AppColors.primaryBrush())
                            .clickable(onClick = onLoginClick)
                            .padding(horizontal = 24.dp, vertical = 10.dp)
                    ) {
                        Text(
                            text = "去登录",
                            style = MaterialTheme.typography.labelLarge,
                            color = Color.White
                        )
                    }
                }
            } else {
                // Each field writes every keystroke into its holder, and the holder's new value
                // comes back in as value on the next composition.
                TextField(
                    value = titleState.value,
                    onValueChange = { titleState.value = it },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(140.dp),
                    label = { TitleLabel() },
                    placeholder = { TitlePlaceholder() },
                    singleLine = false,
                    shape = RoundedCornerShape(AppColors.cornerRadius),
                    colors = TextFieldDefaults.colors(
                        focusedTextColor = Color(AppColors.textPrimary.toULong()),
                        unfocusedTextColor = Color(AppColors.textPrimary.toULong()),
                        focusedContainerColor = Color(AppColors.inputBackground.toULong()),
                        unfocusedContainerColor = Color(AppColors.inputBackground.toULong()),
                        cursorColor = Color(AppColors.accent.toULong()),
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent
                    )
                )
                Spacer(modifier = Modifier.height(10.dp))
                // Content plays no part in canPublish, so a post can be sent with this field
                // empty.
                TextField(
                    value = contentState.value,
                    onValueChange = { contentState.value = it },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(90.dp),
                    label = { ContentLabel() },
                    placeholder = { ContentPlaceholder() },
                    singleLine = false,
                    shape = RoundedCornerShape(AppColors.cornerRadius),
                    colors = TextFieldDefaults.colors(
                        focusedTextColor = Color(AppColors.textPrimary.toULong()),
                        unfocusedTextColor = Color(AppColors.textPrimary.toULong()),
                        focusedContainerColor = Color(AppColors.inputBackground.toULong()),
                        unfocusedContainerColor = Color(AppColors.inputBackground.toULong()),
                        cursorColor = Color(AppColors.accent.toULong()),
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent
                    )
                )
                Spacer(modifier = Modifier.height(14.dp))
                // Publishing needs a title with at least one non-whitespace character and no
                // submission in progress. A title of three spaces keeps the button off, and while
                // isSubmitting is true, repeated taps are ignored.
                val canPublish = titleState.value.isNotBlank() && !(
                    isSubmitting.value
                )
                // The brush and the clickable state share canPublish, so the button looks disabled
                // exactly when taps are ignored.
                val buttonBg = if (canPublish) AppColors.primaryBrush() else SolidColor(Color(AppColors.disabledButton.toULong()))

                // The whole full-width box is the tap target; padding comes after clickable in the
                // chain, so the padded area also responds to taps.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(AppColors.buttonCornerRadius))
                        .background(buttonBg)
                        .clickable(enabled = canPublish) {
                            // Whatever submitPost writes to the three holders shows up here on the
                            // next composition, since the panel reads them while composing.
                            submitPost(viewModel, contentState, isSubmitting, titleState, onPublish, context)
                        }
                        .padding(vertical = 13.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // While submitting, a 20dp white spinner takes the label's place inside the
                    // same button.
                    if (isSubmitting.value) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(20.dp),
                            color = Color.White,
                            strokeWidth = 2.dp
                        )
                    } else {
                        Text(
                            text = "发布",
                            style = MaterialTheme.typography.labelLarge,
                            color = Color.White
                        )
                    }
                }
            }
        }
    }
}
