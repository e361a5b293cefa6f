// Written for BookEditorContent's role form: its field labels, the same ones the character editor (CharacterAdminScreen) shows.
package app.admin.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.ui.content.erased

internal object RoleEditorLabels {
    // 角色名 * (SettingsFormLambdas wraps LabelComposables.roleNameLabel).
    val titleLabel: @Composable () -> Unit = SettingsFormLambdas.settingsThemeLambda.erased()

    // 简介（可空） (LabelComposables.introLabel).
    val summaryLabel: @Composable () -> Unit = SettingsFormLambdas.settingsLogoutLambda.erased()

    val detailLabel: @Composable () -> Unit = { Text("详情") }
}
