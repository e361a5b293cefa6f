// Written for UpdateDialogContent: the label of its update-address field (the settings call it 更新地址; guess).
package update

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.ui.content.erased

object UpdateLabels {
    private val label: @Composable () -> Unit = { Text("更新地址") }

    // Handed to K.Z1_2.a (Java, raw Function2), so typed as the composable's JVM form.
    val versionFieldLabel: Function2<Any?, Any?, Any?> = label.erased()
}
