package unnamed;

import android.content.Context;

import com.privelor.jukebox.model.Station;

import java.util.List;

/**
 * The podcast browse screen's favourite events: each names the event to the behaviour analytics,
 * the way the episode screen reports a viewed show, once there is a show to name.
 */
public final class FavoriteEvents {
    private FavoriteEvents() {
    }

    public static void logEpisode(Context context, Station show, String event) {
        if (show != null) {
            BehaviorAnalytics.logEvent(event);
        }
    }

    public static void logShows(int count, Context context, String event, List shows) {
        BehaviorAnalytics.logEvent(event);
    }
}
