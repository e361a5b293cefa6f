/*
 * Replays one of five composables with a saved Action1 callback when invoked with a composer and
 * an Integer. Kinds 0 and 1 both reach cardVariantB, 2 reaches cardVariantC, 3 cardVariantD and 4
 * cardVariantE. Any other value, negatives included, goes to ReaderScreens2.showSearchBar. Every
 * branch passes the composer and flags derived from the stored flags, then returns Unit.
 */
package app.reader.post;

import cards.AnimationHelpers;
import kotlin.Unit;
import functions.Action1;
import functions.SuspendFunction2;
import runtime.ComposeNodeHelper;
import androidx.compose.runtime.Composer;
import app.reader.ui.ReaderScreens2;

/**
 * 以保存的回调重新调用对应的可组合函数；kind 选择要调用的函数。
 */
public final class CardVariantLambda implements SuspendFunction2 {

	public final int kind;
	public final Action1 callback;
	public final int flags;

	/**
	 * The parameter order is flags, kind, callback. Flags and kind are both int, so swapping them
	 * still compiles but picks another branch.
	 */
	public CardVariantLambda(int flags, int kind, Action1 callback) {
		this.kind = kind;
		this.callback = callback;
		this.flags = flags;
	}

	@Override
	public final Object invoke(Object arg1, Object arg2) {
		switch (this.kind) {
		case 0 -> {
			Composer c = (Composer) arg1;
			((Integer) arg2).intValue();
			// Setting bit 0 leaves odd flags unchanged and makes even ones odd: 2 | 1 = 3, and 3 |
			// 1 = 3.
			int changed = ComposeNodeHelper.updateChangedFlags(this.flags | 1);
			AnimationHelpers.cardVariantB(callback, c, changed);
			return Unit.INSTANCE;
		}
		case 1 -> {
			Composer c = (Composer) arg1;
			((Integer) arg2).intValue();
			int changed = ComposeNodeHelper.updateChangedFlags(this.flags | 1);
			AnimationHelpers.cardVariantB(callback, c, changed);
			return Unit.INSTANCE;
		}
		case 2 -> {
			Composer c = (Composer) arg1;
			((Integer) arg2).intValue();
			int changed = ComposeNodeHelper.updateChangedFlags(this.flags | 1);
			AnimationHelpers.cardVariantC(callback, c, changed);
			return Unit.INSTANCE;
		}
		case 3 -> {
			Composer c = (Composer) arg1;
			((Integer) arg2).intValue();
			int changed = ComposeNodeHelper.updateChangedFlags(this.flags | 1);
			AnimationHelpers.cardVariantD(callback, c, changed);
			return Unit.INSTANCE;
		}
		case 4 -> {
			Composer c = (Composer) arg1;
			((Integer) arg2).intValue();
			int changed = ComposeNodeHelper.updateChangedFlags(this.flags | 1);
			AnimationHelpers.cardVariantE(callback, c, changed);
			return Unit.INSTANCE;
		}
		default -> {
			Composer c = (Composer) arg1;
			((Integer) arg2).intValue();
			int changed = ComposeNodeHelper.updateChangedFlags(this.flags | 1);
			ReaderScreens2.showSearchBar(callback, c, changed);
			return Unit.INSTANCE;
		}
		}
	}
}
