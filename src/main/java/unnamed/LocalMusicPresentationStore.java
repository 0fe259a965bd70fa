package unnamed;

import android.content.SharedPreferences;

/**
 * The preferences the browse screen's sort, layout and column choices are saved in.
 */
public final class LocalMusicPresentationStore {
    public final SharedPreferences preferences;

    public LocalMusicPresentationStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
