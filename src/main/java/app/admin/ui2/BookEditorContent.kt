/*
 * Renders an editing form whose fields read and write MutableState objects passed in from outside,
 * so the caller owns the values and sees each edit as it happens. Variant 0 draws a book form with
 * three single-line fields, a visibility switch and a note. Any other variant draws a role form
 * with a title field, two buttons acting on the category state, a summary field and a multi-line
 * detail field. The value type held in hiddenState must match the variant.
 */
package app.admin.ui2

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.OutlinedTextField
import app.reader.post.ResetStateAction
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.reader.ui2.ComposableSlotLambda
import theme.AppColors
import androidx.compose.ui.graphics.Color
import app.ui.content.erased

/**
 * The four states are read during composition, so a change made to one from outside recomposes the
 * form. Only their values change here; the state objects are never swapped.
 */
class BookEditorContent(
    private val titleState: androidx.compose.runtime.MutableState<String>,
    private val categoryState: androidx.compose.runtime.MutableState<String>,
    private val summaryState: androidx.compose.runtime.MutableState<String>,
    // Holds a Boolean in the book form and a String in the role form
    private val hiddenState: androidx.compose.runtime.MutableState<Any?>,
    private val variant: Int
) {
    @Composable
    fun Content() {
        // Variant 0 picks the book form, and every other value, negative ones included, picks the
        // role form.
        when (variant) {
            0 -> {
                Column(modifier = a3.r_2.r0(Modifier, a3.r_2.j0())) {
                    // Each field writes every keystroke straight back to its state, with no
                    // trimming or validation here, and the two fields below work the same way.
                    OutlinedTextField(
                        value = titleState.value,
                        onValueChange = { titleState.value = it },
                        label = { Text("书名") },
                        modifier = Modifier.fillMaxWidth(),
                        singleLine = true
                    )
                    Spacer(Modifier.height(10.dp))
                    OutlinedTextField(
                        value = categoryState.value,
                        onValueChange = { categoryState.value = it },
                        label = { Text("分类") },
                        modifier = Modifier.fillMaxWidth(),
                        singleLine = true
                    )
                    Spacer(Modifier.height(10.dp))
                    OutlinedTextField(
                        value = summaryState.value,
                        onValueChange = { summaryState.value = it },
                        label = { Text("简介") },
                        modifier = Modifier.fillMaxWidth(),
                        singleLine = true
                    )
                    Spacer(Modifier.height(10.dp))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // This cast needs hiddenState to hold a Boolean in the book form. A String
                        // or null here makes the cast throw during composition.
                        Switch(
                            checked = hiddenState.value as Boolean,
                            onCheckedChange = { hiddenState.value = it }
                        )
                        Spacer(Modifier.width(8.dp))
                        // The text reads the same state as the switch, so one flip updates both in
                        // the same recomposition.
                        Text(
                            if (hiddenState.value as Boolean) "已隐藏（不出现在榜单/书库）" else "展示中",
                            color = Color(AppColors.statusText.toULong())
                        )
                    }
                    Spacer(Modifier.height(6.dp))
                    // A fixed note in the smaller hint style, shown under the switch.
                    Text(
                        "仅修改聚合元数据，绝不触碰小说正文。",
                        color = Color(AppColors.hintText.toULong()),
                        fontSize = 12.sp
                    )
                }
            }
            else -> {
                // Uses the same column modifier as the book form.
                Column(modifier = a3.r_2.r0(Modifier, a3.r_2.j0())) {
                    // The labels in this form come from RoleEditorLabels instead of inline Text
                    // lambdas.
                    OutlinedTextField(
                        value = titleState.value,
                        onValueChange = { titleState.value = it },
                        label = RoleEditorLabels.titleLabel,
                        modifier = Modifier.fillMaxWidth(),
                        singleLine = true
                    )
                    Spacer(Modifier.height(10.dp))
                    Text(
                        "角色定位",
                        color = Color(AppColors.hintText.toULong()),
                        fontSize = 12.sp
                    )
                    // categoryState has no text field in this form, so these two buttons are its
                    // only controls here. Each passes it to ResetStateAction with its own code (6
                    // or 7) and draws its content through ComposableSlotLambda with a matching
                    // code (3 or 4).
                    Row(horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp)) {
                        // weight(1f) on both buttons splits the row's width evenly between them,
                        // after the 8dp gap.
                        Button(
                            onClick = ResetStateAction(6, categoryState).erased(),
                            modifier = Modifier.weight(1f),
                            content = { ComposableSlotLambda(3, categoryState.erased())(this) }
                        )
                        Button(
                            onClick = ResetStateAction(7, categoryState).erased(),
                            modifier = Modifier.weight(1f),
                            content = { ComposableSlotLambda(4, categoryState.erased())(this) }
                        )
                    }
                    Spacer(Modifier.height(10.dp))
                    OutlinedTextField(
                        value = summaryState.value,
                        onValueChange = { summaryState.value = it },
                        label = RoleEditorLabels.summaryLabel,
                        modifier = Modifier.fillMaxWidth(),
                        singleLine = true
                    )
                    Spacer(Modifier.height(10.dp))
                    // Here hiddenState must hold a String. The field is not single-line and starts
                    // two lines tall, so longer text wraps and makes it taller.
                    OutlinedTextField(
                        value = hiddenState.value as String,
                        onValueChange = { hiddenState.value = it },
                        label = RoleEditorLabels.detailLabel,
                        modifier = Modifier.fillMaxWidth(),
                        minLines = 2
                    )
                }
            }
        }
    }
}
