/*
 * Propagates a new podcast episode count: it stores the count on the Station object, writes it to
 * the station cache through RoomTransactionRunner.performBlocking keyed by show id and URI, logs
 * writes that changed rows, and then notifies each listener in the shared static set. The
 * notification is sent whether the write changed rows, changed none or threw.
 */
package unnamed;

import android.content.Context;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.data.room.RadioMigrationDatabase;
import com.privelor.jukebox.model.Station;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicLong;

public abstract class PodcastEpisodeCountCache {
    public static final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet<>();
    /**
     * Counts every publishEvent call across all threads, including those reached after a failed
     * write.
     */
    public static final AtomicLong eventCounter = new AtomicLong(0L);

    public static void publishEvent(int episodeCount, String stationId, String uriString) {
        eventCounter.incrementAndGet();
        EpisodeCountInfo event = new EpisodeCountInfo(stationId, uriString, episodeCount);
        for (EpisodeCountUpdater listener : (CopyOnWriteArraySet<EpisodeCountUpdater>) listeners) {
            // a failing listener must not stop the others
            try {
                listener.updateEpisodeCount(event);
            } catch (Throwable th) {
            }
        }
    }

    /**
     * Counts of zero or below are dropped before anything is touched, the station object included.
     */
    public static void updateEpisodeCount(Context context, Station station, int episodeCount) {
        if (episodeCount <= 0) {
            return;
        }
        station.episodeCount = episodeCount;
        String stationIdProperty = station.getStationIdProperty();
        String showId;
        if (stationIdProperty == null || (showId = StringUtils.trim(stationIdProperty).toString()) == null || StringUtils.isBlank(showId)) {
            showId = null;
        }
        String podcastStationId;
        if (showId != null) {
            // Example: a station id property of " 42 " trims to showId "42" and gives
            // "podcast:42"; a blank or missing property leaves both null.
            podcastStationId = "podcast:".concat(showId);
        } else {
            podcastStationId = null;
        }
        // prefer the station URI, fall back to the podcast feed URL
        String uriString = null;
        String stationUri = station.uriString;
        if (stationUri != null) {
            uriString = StringUtils.trim(stationUri).toString();
            if (StringUtils.isBlank(uriString)) {
                uriString = null;
            }
        }
        if (uriString == null) {
            String podcastFeedUrl = station.podcastFeedUrl;
            if (podcastFeedUrl == null || (uriString = StringUtils.trim(podcastFeedUrl).toString()) == null || StringUtils.isBlank(uriString)) {
                uriString = null;
            }
        }
        // podcastStationId is non-null exactly when showId is, so this returns only when there is
        // neither a show id nor a usable URI.
        if (podcastStationId == null && showId == null && uriString == null) {
            return;
        }
        try {
            BrowseCache dao = RadioMigrationDatabase.databaseHolder.getInstance(context.getApplicationContext()).stationCacheDao();
            long now = System.currentTimeMillis();
            // The block receives the count, the current time, both ids and the URI; its result is
            // read as the number of rows it changed.
            int updated = ((Number) RoomTransactionRunner.performBlocking(dao.database, false, true, new EpisodeCountUpdateBlock(episodeCount, now, podcastStationId, showId, uriString))).intValue();
            if (updated > 0) {
                AppLog.d("PodcastEpisodeCountCache", "episode_count_update showId=" + (showId == null ? "" : showId) + " count=" + episodeCount + " rows=" + updated);
            }
            // The event carries showId rather than the prefixed id, plus the URI chosen above.
            publishEvent(episodeCount, showId, uriString);
        } catch (Throwable e) {
            AppLog.w("PodcastEpisodeCountCache", "episode_count_update_failed showId=" + (showId != null ? showId : "") + " count=" + episodeCount, e);
            publishEvent(episodeCount, showId, uriString);
        }
    }
}
