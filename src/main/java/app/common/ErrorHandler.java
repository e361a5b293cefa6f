// Own piece app.common.ErrorHandler (kind 26: androidx.datastore NoOpCorruptionHandler): a corruption handler that rethrows.
package app.common;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.CorruptionHandler;
import androidx.datastore.preferences.core.Preferences;

import kotlin.coroutines.Continuation;

public final class ErrorHandler implements CorruptionHandler<Preferences> {
    public final int kind;

    public ErrorHandler(int kind) {
        this.kind = kind;
    }

    /** Kotlin's interface declares no checked exception; the CorruptionException is rethrown as it is. */
    @Override
    public Object handleCorruption(CorruptionException ex, Continuation<? super Preferences> continuation) {
        return ErrorHandler.<RuntimeException>rethrow(ex);
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> Object rethrow(Throwable error) throws E {
        throw (E) error;
    }
}
