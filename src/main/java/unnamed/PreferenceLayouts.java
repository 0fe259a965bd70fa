package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The list layouts chosen per browse screen ("music", "music_search", "podcast",
 * "podcast_search"), kept in shared preferences by their stored form. Saving runs on a background
 * thread.
 */
public final class PreferenceLayouts {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private static final String PREFS_NAME = "browse_layouts";

    private PreferenceLayouts() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** The layout saved for key, or fallback when none (or an unknown one) is saved. */
    public static PreferenceLayout createLayoutPreference(PreferenceLayout fallback, Context context, String key) {
        String stored = prefs(context).getString(key, null);
        for (PreferenceLayout layout : PreferenceLayout.values()) {
            if (layout.value.equals(stored)) {
                return layout;
            }
        }
        return fallback;
    }

    public static void save(PreferenceLayout layout, Context context, String key) {
        SharedPreferences prefs = prefs(context);
        executor.execute(() -> prefs.edit().putString(key, layout.value).apply());
    }
}
