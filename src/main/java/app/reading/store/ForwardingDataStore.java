// Own helper of app.reading.store's DataStore and DataStoreImpl: a Preferences data store that forwards to another one.
package app.reading.store;

import androidx.datastore.preferences.core.Preferences;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

/**
 * Subclasses pass the wrapped store up through the constructor. Both interface members forward
 * straight to it, so a subclass adds only its own fields.
 */
abstract class ForwardingDataStore implements androidx.datastore.core.DataStore<Preferences> {
    private final androidx.datastore.core.DataStore<Preferences> delegate;

    ForwardingDataStore(androidx.datastore.core.DataStore<Preferences> delegate) {
        this.delegate = delegate;
    }

    @Override
    public Flow<Preferences> getData() {
        return this.delegate.getData();
    }

    @Override
    public Object updateData(Function2<? super Preferences, ? super Continuation<? super Preferences>, ?> transform,
                             Continuation<? super Preferences> continuation) {
        // The continuation is passed through unchanged, so whatever the delegate returns (the
        // result or the suspension marker) goes back to the caller as is.
        return this.delegate.updateData(transform, continuation);
    }
}
