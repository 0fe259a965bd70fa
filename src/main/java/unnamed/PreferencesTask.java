package unnamed;

import android.content.SharedPreferences;

/**
 * Marks in the service preferences that the radio service is alive (0), and when it was last
 * created (1); onDestroy clears the first.
 */
public final class PreferencesTask implements Runnable {
    public final SharedPreferences preferences;
    public final int kind;

    public PreferencesTask(SharedPreferences preferences, int kind) {
        this.preferences = preferences;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind == 0) {
            this.preferences.edit().putBoolean("serviceAlive", true).apply();
        } else {
            this.preferences.edit().putLong("serviceCreatedAt", System.currentTimeMillis()).apply();
        }
    }
}
