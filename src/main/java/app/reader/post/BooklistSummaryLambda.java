/*
 * Replays a booklist card composable with a saved summary and callback when invoked with a
 * composer and an Integer. Kind 0 calls AnimationHelpers.cardVariantA; any other kind calls
 * ReaderScreens.BooklistSummaryCard.
 */
package app.reader.post;

import cards.AnimationHelpers;
import com.telvanix.reader.data.api.BooklistSummary;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import functions.SuspendFunction2;
import runtime.ComposeNodeHelper;
import androidx.compose.runtime.Composer;
import app.reader.ui.ReaderScreens;

/**
 * 以保存的书单摘要和回调重新调用书单卡片可组合函数；kind 选择卡片样式。
 */
public final class BooklistSummaryLambda implements SuspendFunction2 {

	public final int kind;
	public final BooklistSummary summary;

	public final Function0 callback;
	public final int flags;

	/**
	 * Arguments come in as summary, callback, flags, kind, which is not the field order. Flags and
	 * kind are both int, so swapping them still compiles but selects another branch.
	 */
	public BooklistSummaryLambda(com.telvanix.reader.data.api.BooklistSummary summary, Function0 callback, int flags, int kind) {
		this.kind = kind;
		this.summary = summary;
		this.callback = callback;
		this.flags = flags;
	}

	@Override
	public final Object invoke(Object arg1, Object arg2) {
		switch (this.kind) {
		case 0: {
			Composer c = (Composer) arg1;
			int changed = ((Integer) arg2).intValue();
			// The low bit is always set before updateChangedFlags, so it depends only on the
			// stored flags. For example, stored flags 4 give 4 | 1 = 5, and 5 stays 5.
			int changed2 = ComposeNodeHelper.updateChangedFlags(this.flags | 1);
			AnimationHelpers.cardVariantA(summary, callback, c, changed2);
			return Unit.INSTANCE;
		}
		default: {
			Composer c = (Composer) arg1;
			int changed = ((Integer) arg2).intValue();
			int changed2 = ComposeNodeHelper.updateChangedFlags(this.flags | 1);
			ReaderScreens.BooklistSummaryCard(summary, callback, c, changed2);
			return Unit.INSTANCE;
		}
		}
	}
}
