package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication;

/**
 * Play counters of the radio service (stations and podcast episodes started), kept in preferences,
 * and the counter events that go with them. Counters are read and changed under lock.
 */
public final class UsageStats {
    public static final Object lock = new Object();
    public static boolean loaded;
    public static int playCount;
    public static int podcastPlayCount;

    private UsageStats() {
    }

    private static SharedPreferences preferences() {
        Context context = MusicPlayerApplication.getInstance();
        return context.getSharedPreferences("radio_usage_stats", Context.MODE_PRIVATE);
    }

    public static void load() {
        SharedPreferences preferences = preferences();
        playCount = preferences.getInt("play_count", 0);
        podcastPlayCount = preferences.getInt("podcast_play_count", 0);
        loaded = true;
    }

    public static void save() {
        preferences().edit().putInt("play_count", playCount).putInt("podcast_play_count", podcastPlayCount).apply();
    }

    /** Counts one more occurrence of the named counter and reports it. */
    public static void logCounter(String name) {
        SharedPreferences preferences = preferences();
        String key = "counter_" + name;
        int count = preferences.getInt(key, 0) + 1;
        preferences.edit().putInt(key, count).apply();
        Analytics.logEvent(null, AnalyticsText.compose(name));
    }

    public static void logTag(String tag) {
        logCounter(tag);
    }

    /** The value cut to max characters and reduced to letters, digits and "_". */
    public static String truncate(int max, String value) {
        String text = AnalyticsText.normalize(value).replaceAll("[^a-z0-9_]+", "_");
        return text.length() > max ? text.substring(0, max) : text;
    }

    /** Reports a radio station play with its genre and where it was started from. */
    public static void recordStationPlay(String stationName, String genre, String source, String sourceDetail, String sourceExtra) {
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString("station_name", AnalyticsText.clean(stationName));
        bundle.putString("genre", AnalyticsText.clean(genre));
        bundle.putString("source", AnalyticsText.clean(source));
        bundle.putString("source_detail", AnalyticsText.clean(sourceDetail));
        bundle.putString("source_extra", AnalyticsText.clean(sourceExtra));
        Analytics.logEvent(bundle, "station_play");
    }
}
