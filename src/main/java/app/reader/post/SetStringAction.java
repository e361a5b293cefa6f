/*
 * Writes a fixed string into a given MutableState when run and returns Unit; the written value is
 * the same for every kind.
 */
package app.reader.post;

import app.admin.ui2.AnnouncementUiKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

/**
 * 把给定文本写入可变状态的无参动作；kind 非 0 时会先加载 AnnouncementUiKt。
 */
public final class SetStringAction implements Function0 {

	public final int kind;
	public final String text;
	public final MutableState target;

	public SetStringAction(String text, MutableState target, int kind) {
		this.kind = kind;
		this.text = text;
		this.target = target;
	}

	@Override
	public final Object invoke() {
		Unit u = Unit.INSTANCE;
		// Only 0 takes the first branch; any other kind, negatives included, goes to default.
		switch (this.kind) {
		case 0: {
			target.setValue(this.text);
			return u;
		}
		default: {
			AnnouncementUiKt unused = AnnouncementUiKt.INSTANCE;
			target.setValue(this.text);
			return u;
		}
		}
	}
}
