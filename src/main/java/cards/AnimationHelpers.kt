// Own card composables the first commit's restart lambdas call as cards.AnimationHelpers (BooklistSummaryLambda, CardVariantLambda).
package cards

import androidx.compose.runtime.Composable
import app.reader.ui.components.BooklistSummaryCard
import com.telvanix.reader.data.api.BooklistSummary

object AnimationHelpers {
    /** BooklistSummaryLambda kind 0: the booklist summary card (guess: the same card as its default kind). */
    @JvmStatic
    @Composable
    fun cardVariantA(summary: BooklistSummary, onClick: () -> Any?) = BooklistSummaryCard(summary) { onClick() }
}
