// Own card composables the first commit's restart lambdas call as cards.AnimationHelpers (BooklistSummaryLambda, CardVariantLambda).
package cards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.reader.ui.components.BooklistSummaryCard
import com.telvanix.reader.data.api.BooklistSummary

object AnimationHelpers {
    /** BooklistSummaryLambda kind 0: the booklist summary card (guess: the same card as its default kind). */
    @JvmStatic
    @Composable
    fun cardVariantA(summary: BooklistSummary, onClick: () -> Any?) = BooklistSummaryCard(summary) { onClick() }
    // CardVariantLambda kinds 0–4: cards by a one-argument callback only; nothing tells their content, so each is a plain
    // tappable card that hands on its own letter (guess).
    @JvmStatic @Composable fun cardVariantB(onClick: (Any?) -> Any?) = PlainCard("B", onClick)
    @JvmStatic @Composable fun cardVariantC(onClick: (Any?) -> Any?) = PlainCard("C", onClick)
    @JvmStatic @Composable fun cardVariantD(onClick: (Any?) -> Any?) = PlainCard("D", onClick)
    @JvmStatic @Composable fun cardVariantE(onClick: (Any?) -> Any?) = PlainCard("E", onClick)

    @Composable
    private fun PlainCard(key: String, onClick: (Any?) -> Any?) {
        androidx.compose.material3.Card(
            androidx.compose.ui.Modifier.fillMaxWidth().heightIn(min = 48.dp).clickable { onClick(key) },
        ) {}
    }
}
