package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.privelor.jukebox.model.Station;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The stations the user hid from radio lists, kept in preferences as entries (key, name,
 * detail). A station is blocked when any of its keys is stored, or was hidden in this process
 * (tempStore).
 */
public final class RadioBlacklist {
    /** Station names that are never hidden by name. */
    public static final Set ignoredNames = new HashSet();
    private static final Set HIDDEN_THIS_RUN = Collections.synchronizedSet(new HashSet());
    private static final String KEY_ENTRIES = "pref_radio_blacklist_entries_v1";

    public final Context appContext;
    public final SharedPreferences prefs;
    /** The stations quarantined after stream errors, kept beside the blacklist. */
    public final RadioQuarantineStore quarantineStore;
    /** Keys hidden in this process, shared by all instances. */
    public final Set tempStore = HIDDEN_THIS_RUN;

    public RadioBlacklist(Context context) {
        this.appContext = context.getApplicationContext();
        this.prefs = PrefsFactory.create(appContext);
        this.quarantineStore = new RadioQuarantineStore(appContext);
    }

    /** The keys a station is known by (id, stream and name keys). */
    public static Set keysFor(Station station) {
        return RadioStreamUtils.stationKeys(station);
    }

    /** The stored entries, in the order they were added. */
    public List loadEntries() {
        ArrayList entries = new ArrayList();
        try {
            JSONArray array = new JSONArray(prefs.getString(KEY_ENTRIES, "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                RadioEntry entry = new RadioEntry(item.getString("key"), item.optString("name", ""), item.optString("detail", ""));
                JSONArray aliases = item.optJSONArray("aliases");
                for (int j = 0; aliases != null && j < aliases.length(); j++) {
                    entry.aliasIds.add(aliases.getString(j));
                }
                entries.add(entry);
            }
        } catch (JSONException e) {
            entries.clear();
        }
        return entries;
    }

    /** Replaces the stored entries with entries. */
    public void saveEntries(ArrayList entries) {
        JSONArray array = new JSONArray();
        try {
            for (Object item : entries) {
                RadioEntry entry = (RadioEntry) item;
                array.put(new JSONObject().put("key", entry.key).put("name", entry.name).put("detail", entry.detail)
                        .put("aliases", new JSONArray(entry.aliasIds)));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        prefs.edit().putString(KEY_ENTRIES, array.toString()).apply();
    }

    /** Hides station, unless it is hidden already; returns its entry. */
    public RadioEntry addStation(Station station) {
        Set keys = keysFor(station);
        String key = keys.isEmpty() ? String.valueOf(station.name) : (String) keys.iterator().next();
        RadioEntry entry = new RadioEntry(key, station.name == null ? "" : station.name, station.uriString == null ? "" : station.uriString);
        for (Object other : keys) {
            if (!other.equals(key)) {
                entry.aliasIds.add((String) other);
            }
        }
        tempStore.add(key);
        if (!storedKeys().contains(key)) {
            List entries = loadEntries();
            entries.add(entry);
            saveEntries(new ArrayList(entries));
        }
        return entry;
    }

    /** The same as addStation. */
    public RadioEntry add(Station station) {
        return addStation(station);
    }

    private Set storedKeys() {
        LinkedHashSet keys = new LinkedHashSet();
        for (Object entry : loadEntries()) {
            keys.add(((RadioEntry) entry).key);
        }
        return keys;
    }

    /** Whether any key of station is hidden. */
    public boolean isBlocked(Station station) {
        Set stored = storedKeys();
        for (Object key : keysFor(station)) {
            if (stored.contains(key) || tempStore.contains(key)) {
                return true;
            }
        }
        return false;
    }

    /** The same as isBlocked. */
    public boolean isBlacklisted(Station station) {
        return isBlocked(station);
    }
}
