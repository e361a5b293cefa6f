// Own piece app.storage.FileStorage (androidx.datastore OkioStorage with the Preferences serializer and a single-process coordinator): the storage of a Preferences file at the path given.
package app.storage;

import androidx.datastore.core.InterProcessCoordinator_jvmKt;
import androidx.datastore.core.Storage;
import androidx.datastore.core.StorageConnection;
import androidx.datastore.core.okio.OkioStorage;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesSerializer;

import kotlin.jvm.functions.Function0;

import okio.FileSystem;
import okio.Path;

public final class FileStorage implements Storage<Preferences> {
    private final OkioStorage<Preferences> storage;

    public FileStorage(FileSystem fileSystem, Function0<Path> producePath) {
        this.storage = new OkioStorage<>(fileSystem, PreferencesSerializer.INSTANCE,
                (path, fs) -> InterProcessCoordinator_jvmKt.createSingleProcessCoordinator(path.toFile()), producePath);
    }

    @Override
    public StorageConnection<Preferences> createConnection() {
        return this.storage.createConnection();
    }
}
