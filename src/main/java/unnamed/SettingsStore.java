package unnamed;

import android.content.SharedPreferences;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import java.io.File;

/**
 * Settings kept in one shared preferences file: the file itself (watched for changes), its
 * SharedPreferences, and the repository whose data store reads them as a whole.
 */
public final class SettingsStore {
    /**
     * Holds the Preferences data store over the settings.
     */
    public static final class Repository {
        public final DataStore<Preferences> dataStore;

        public Repository(DataStore<Preferences> dataStore) {
            this.dataStore = dataStore;
        }
    }

    public final File file;
    public final SharedPreferences preferences;
    public final Repository repository;

    public SettingsStore(File file, SharedPreferences preferences, Repository repository) {
        this.file = file;
        this.preferences = preferences;
        this.repository = repository;
    }
}
