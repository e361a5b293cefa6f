// Maps s.P_2 (renamed foundation.layout insets-padding modifier, built as P_2(3, 5)): guess: the status-bar padding of a top bar (PostDetailSections kind 3).
package s

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.Modifier

class P_2(type: Int, sides: Int) : Modifier by Modifier.statusBarsPadding()
