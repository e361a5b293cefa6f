/*
 * Zero-argument callback that passes a captured chapter's id to a Function1. The order of the
 * constructor arguments picks the variant.
 */
package app.reader.detail;

import app.dto.ChapterDto;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TextCallbackLambda implements Function0 {
    public final Function1 onResult;
    public final ChapterDto source;
    public final int variant;

    /**
     * Variant 0 forwards the id even when it is null.
     */
    public TextCallbackLambda(Function1 onUpdate, ChapterDto chapterId) {
        this.variant = 0;
        this.onResult = onUpdate;
        this.source = chapterId;
    }

    /**
     * Variant 1, chosen by passing the chapter first, skips the call when the id is null.
     */
    public TextCallbackLambda(ChapterDto chapterId, Function1 onUpdate) {
        this.variant = 1;
        this.source = chapterId;
        this.onResult = onUpdate;
    }


    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0 -> {
                String str = this.source.id;
                onResult.invoke(str);
                return Unit.INSTANCE;
            }
            default -> {
                String str2 = this.source.id;
                if (str2 != null) {
                    onResult.invoke(str2);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
