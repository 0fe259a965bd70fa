package unnamed;

import com.privelor.jukebox.model.Station;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads recents stored before the JSON-array format: one station object per line, with the keys
 * RadioStationStore writes. An entry without an id or a way to derive one gives null, which the
 * caller counts as dropped; a line that is not an object throws.
 */
public final class LegacyStationParser {
    private LegacyStationParser() {
    }

    public static List<Station> parse(String raw) throws JSONException {
        List<Station> stations = new ArrayList<>();
        if (raw == null) return stations;
        for (String line : raw.split("\n")) {
            if (line.trim().isEmpty()) continue;
            stations.add(RadioStationStore.stationFromJson(new JSONObject(line.trim())));
        }
        return stations;
    }
}
