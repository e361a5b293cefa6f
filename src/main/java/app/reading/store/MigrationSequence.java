// Own piece app.reading.store.MigrationSequence (androidx.datastore DataMigrationInitializer.getInitializer(migrations), a suspend lambda whose second constructor argument is its continuation): the init task that runs the data migrations.
package app.reading.store;

import androidx.datastore.core.DataMigration;
import androidx.datastore.core.DataMigrationInitializer;
import androidx.datastore.core.InitializerApi;
import androidx.datastore.preferences.core.Preferences;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class MigrationSequence implements Function2<InitializerApi<Preferences>, Continuation<? super Unit>, Object> {
    private final Function2<InitializerApi<Preferences>, Continuation<? super Unit>, Object> initializer;

    @SuppressWarnings("unchecked")
    public MigrationSequence(List<?> migrations, Continuation<?> completion) {
        this.initializer = DataMigrationInitializer.Companion.getInitializer((List<DataMigration<Preferences>>) migrations);
    }

    @Override
    public Object invoke(InitializerApi<Preferences> api, Continuation<? super Unit> continuation) {
        return this.initializer.invoke(api, continuation);
    }
}
