// Own piece app.reader.common.LabelContent (BooklistStatusContent kind 1's button labels 在读/读完/想读): a button's
// RowScope content that shows the label (kind 0), drawn through the Text mapping K.N3 with the composer it is handed.
package app.reader.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import K.N3

class LabelContent(private val label: String, private val kind: Int) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        N3.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
    }
}
