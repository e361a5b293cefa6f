package app.reader.post;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The block DynamicComposeSingletons wraps for a PostComposables entry: its RowScope Content inside a
 * TextButton, its LazyItemScope Content as a list item.
 */
public final class PostComposableContent implements Function3<Object, Object, Object, Object> {
    private final PostComposables entry;

    public PostComposableContent(PostComposables entry) {
        this.entry = entry;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        if (scope instanceof RowScope) entry.Content((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        else entry.Content((LazyItemScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
