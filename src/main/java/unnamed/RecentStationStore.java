package unnamed;

import android.content.Context;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * A dated record kept in DataStore preferences: each name is a key holding the set of days
 * (yyyy-MM-dd, UTC) stored under it. queryKey holds the last day stored, countKey how many days
 * are stored, lastStationKey the last day reported.
 */
public final class RecentStationStore {
    public static final Preferences.Key queryKey = new Preferences.Key("recent_last_date");
    public static final Preferences.Key countKey = new Preferences.Key("recent_count");
    public static final Preferences.Key lastStationKey = new Preferences.Key("recent_last_reported");

    public final Context context;

    public RecentStationStore(Context context) {
        this.context = context;
    }

    /** The day of millis, in UTC. */
    public String formatDate(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    /** The key whose set holds day, or null. */
    public Preferences.Key findEntry(MutablePreferences prefs, String day) {
        for (Map.Entry entry : (Set<Map.Entry>) (Set) prefs.asMap().entrySet()) {
            if (entry.getValue() instanceof Set && ((Set) entry.getValue()).contains(day)) {
                return (Preferences.Key) entry.getKey();
            }
        }
        return null;
    }

    /** Removes day from the set that holds it; an emptied set is removed. */
    public void evictStale(MutablePreferences prefs, String day) {
        Preferences.Key key = findEntry(prefs, day);
        if (key == null) {
            return;
        }
        HashSet days = new HashSet((Set) prefs.get(key));
        days.remove(day);
        if (days.isEmpty()) {
            prefs.remove(key);
        } else {
            prefs.set(key, days);
        }
    }

    /** Drops the oldest stored day and returns the count less that one. */
    public long rotateCounter(MutablePreferences prefs) {
        long count = ((Long) PlaybackUtils.getOrDefault(prefs, countKey, 0L)).longValue();
        String oldest = null;
        for (Object value : prefs.asMap().values()) {
            if (value instanceof Set) {
                for (Object day : (Set) value) {
                    if (oldest == null || ((String) day).compareTo(oldest) < 0) {
                        oldest = (String) day;
                    }
                }
            }
        }
        if (oldest == null) {
            return count;
        }
        evictStale(prefs, oldest);
        return count - 1;
    }

    /** Takes the reported day out of the stored sets and the count. */
    public void recordRecent(MutablePreferences prefs, String day) {
        if (findEntry(prefs, day) == null) {
            return;
        }
        evictStale(prefs, day);
        long count = ((Long) PlaybackUtils.getOrDefault(prefs, countKey, 0L)).longValue();
        prefs.set(countKey, Long.valueOf(Math.max(0L, count - 1)));
    }
}
