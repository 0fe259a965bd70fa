package unnamed;

import android.content.SharedPreferences;

/**
 * The remote config's fetch settings (timeout and minimum interval), kept in shared preferences and
 * written under lock.
 */
public final class ConfigStore {
    public final Object lock = new Object();
    public final SharedPreferences preferences;

    public ConfigStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
