/*
 * Reports one queue context sync twice. It sends an analytics event named radio_ui_queue_sync with
 * the ids, navigation target and queue numbers, and writes a debug log line under the caller's
 * tag.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.queue;

import android.os.Bundle;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import unnamed.AnalyticsLogger;

public final class RadioQueueContextSyncReporter {

    public static final RadioQueueContextSyncReporter INSTANCE = new RadioQueueContextSyncReporter();

    private RadioQueueContextSyncReporter() {
    }

    public static final void logSync(String logTag, String sourceType, String stationId, String genreId, String subGenreId, String navigationTargetType, String navigationTargetKey, String navigationFilterId, int selectedIndex, int queueSize) {
        Bundle bundle = new Bundle();
        // Only the source type goes in unchanged; every other string field below swaps null for an
        // empty string.
        bundle.putString("source_type", sourceType);
        bundle.putString("station_id", stationId == null ? "" : stationId);
        bundle.putString("genre_id", genreId == null ? "" : genreId);
        bundle.putString("sub_genre_id", subGenreId == null ? "" : subGenreId);
        bundle.putString("navigation_target_type", navigationTargetType == null ? "" : navigationTargetType);
        bundle.putString("navigation_target_key", navigationTargetKey == null ? "" : navigationTargetKey);
        bundle.putString("navigation_filter_id", navigationFilterId == null ? "" : navigationFilterId);
        bundle.putInt("selected_index", selectedIndex);
        bundle.putInt("queue_size", queueSize);
        AnalyticsLogger.logEvent(bundle, "radio_ui_queue_sync");
        // The debug line leaves out the genre, sub-genre and filter ids. It prints a null station
        // id as the text null, while null navigation values print as empty.
        AppLog.d(logTag, "QUEUE_SYNC_TRANSPORT -> source=" + sourceType + ", index=" + selectedIndex + ", size=" + queueSize + ", stationId=" + stationId + ", navType=" + (navigationTargetType == null ? "" : navigationTargetType) + ", navKey=" + (navigationTargetKey == null ? "" : navigationTargetKey));
    }
}
