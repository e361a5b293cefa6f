// Own piece app.ui.content.ItemKeyLambda (content of AnimatedVisibilityLambda, kind 1): an AnimatedVisibility content block that shows its text.
package app.ui.content;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import material.TitleText;

import nav.BookItem;

/**
 * A content block that shows its stored text. contentSource and kind are kept as fields, but
 * invoke reads only text.
 */
public final class ItemKeyLambda implements Function3<Object, Object, Object, Object> {
    public final String text;
    public final BookItem contentSource;
    public final int kind;

    public ItemKeyLambda(String text, BookItem contentSource, int kind) {
        this.text = text;
        this.contentSource = contentSource;
        this.kind = kind;
    }

    /** (AnimatedVisibilityScope, Composer, changed) */
    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // Only the text is a real argument; the other parameters are passed as null, zero or
        // false. The scope and changed arguments are ignored, and the composer argument must be a
        // Composer.
        TitleText.show(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                (Composer) composer, 0, 0, 131070);
        // Returns Unit because Function3 must return an object.
        return Unit.INSTANCE;
    }
}
