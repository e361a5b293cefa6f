// Stand-in holder for the ButtonContents block BookCommonComposables reads; guess: emptyState is type 3, the only empty-state text.
package app.reader.ui2;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ButtonContents {
    public static final Function2<Composer, Integer, Unit> emptyState = (composer, changed) -> {
        ButtonContentsKt.ButtonContents(3, composer, 0);
        return Unit.INSTANCE;
    };
}
