package unnamed;

import android.content.Context;

import com.privelor.jukebox.model.Station;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The radio stations last shown by the browse lists (the browsed-station store), kept as a JSON
 * array in the radio navigation preferences. updateRecent saves off the main thread
 * (DispatchRunnable8 kind 0).
 */
public final class RecentStations {
    public static final RecentStations INSTANCE = new RecentStations();
    private static final String PREFS_NAME = "radio_genre_navigation";
    private static final String KEY_BROWSED_STATIONS = "browsed_stations_v1";
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private RecentStations() {
    }

    /** Saves a copy of stations as the browsed list, on the store's own thread. */
    public static void updateRecent(Context context, List<Station> stations) {
        executor.execute(new DispatchRunnable8(context.getApplicationContext(), new ArrayList<>(stations), 0));
    }

    /** Replaces the browsed list with stations. */
    public static void saveRecent(Context context, List<Station> stations) {
        JSONArray array = new JSONArray();
        for (Station station : stations) {
            array.put(stationEntry(station));
        }
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(KEY_BROWSED_STATIONS, array.toString()).apply();
    }

    /** The stored form of one station. */
    public static JSONObject stationEntry(Station station) {
        try {
            return MultiRoleDelegate.stationToJson(station);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A short label of the station for logs: its id, or its name when it has none. */
    public static String stationSummary(Station station) {
        String stationId = station.getStationIdProperty();
        return stationId != null && !stationId.trim().isEmpty() ? stationId : String.valueOf(station.name);
    }
}
