package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.privelor.jukebox.model.Station;

import java.util.List;

/**
 * A small store of station lists by key, such as the original order of a radio queue, each saved
 * with the time it was written.
 */
public final class Bytes {
    private static final String PREFS = "radio_queue_base_cache";

    private Bytes() {
    }

    /** The stations saved under the key, or null when none are saved or they are older than ttlMs. */
    public static List<Station> loadStations(Context context, String key, long ttlMs) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String json = prefs.getString(key, null);
        long savedAt = prefs.getLong(key + "_saved_at", 0L);
        if (json == null || System.currentTimeMillis() - savedAt > ttlMs) {
            return null;
        }
        return AppUtils3.parseStations(json);
    }

    public static void saveStations(Context context, String key, List<Station> stations) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(key, AppUtils3.stationsToJson(stations))
                .putLong(key + "_saved_at", System.currentTimeMillis())
                .apply();
    }
}
