/*
 * Applies a new station queue and selection to the playback service, then reports the sync.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.queue;

import com.privelor.jukebox.RadioPlaybackService;
import com.privelor.jukebox.model.Station;

import java.util.ArrayList;
import java.util.List;

public final class RadioQueueContextSynchronizer {

    public static final RadioQueueContextSynchronizer INSTANCE = new RadioQueueContextSynchronizer();

    private RadioQueueContextSynchronizer() {
    }

    public static final void sync(RadioPlaybackService playbackService, List<? extends Station> stations, int requestedIndex, String sourceType, String genreId, String subGenreId, String requestedStationId, String navigationTargetType, String navigationTargetKey, String sapId, String saiId, String navigationFilterId, String plateKey, String logTag) {
        // A null service or a null or empty list makes the whole call a no-op, so nothing is
        // reported either.
        if (playbackService == null || stations == null || stations.isEmpty()) {
            return;
        }
        RadioQueueContextSelectionResolver.Result selection = RadioQueueContextSelectionResolver.resolve(stations, requestedIndex, requestedStationId);
        // The service receives a fresh ArrayList, so later structural changes to the caller's list
        // do not reach the list passed here. The index sent is the resolved one, not
        // requestedIndex.
        playbackService.updateQueueContext(new ArrayList(stations), selection.getSelectedIndex(), sourceType, genreId, subGenreId, navigationTargetType, navigationTargetKey, sapId, saiId, navigationFilterId, plateKey);
        // Runs only after the update returns. It logs the requested station id alongside the
        // resolved index.
        RadioQueueContextSyncReporter.logSync(logTag, sourceType, requestedStationId, genreId, subGenreId, navigationTargetType, navigationTargetKey, navigationFilterId, selection.getSelectedIndex(), stations.size());
    }
}
