/*
 * Brings radio playback back after the radio screen is opened from the podcast mini player.
 * restoreFromPodcastMiniIfNeeded checks the screen and service preconditions, takes a now-playing
 * snapshot, and filters its station through canRestore. It then resets now-playing state, calls
 * restore and refreshes the queue button. restore loads a one-station queue into the service,
 * marks the station recent and prepares it.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.playback;

import android.content.Context;
import android.view.View;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingSnapshot;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.RadioPlaybackService;
import com.privelor.jukebox.model.Station;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.IntParser;
import unnamed.RadioStationStore;
import unnamed.RadioUtils;
import unnamed.StationTitleCleaner;
import unnamed.StringUtils;

public final class RadioSharedRadioPlaybackRestorer {
    @NotNull
    public static final RadioSharedRadioPlaybackRestorer INSTANCE = new RadioSharedRadioPlaybackRestorer();
    @NotNull
    private static final String TAG = "RadioFragment";

    private RadioSharedRadioPlaybackRestorer() {
    }

    public static final boolean canRestore(@NotNull Station station) {
        String stationId = INSTANCE.trimToEmpty(station.getStationIdProperty());
        String mediaType = station.mt;
        String category = station.brbitrate;
        // A station qualifies only with a non-empty trimmed id, an mt other than "podcast_episode"
        // and a brbitrate other than "Audiobook". A null or whitespace-only id trims to "" and
        // fails.
        return stationId.length() > 0 && !IntParser.equalsIgnoreCase(mediaType, "podcast_episode") && !IntParser.equalsIgnoreCase(category, "Audiobook");
    }

    public static final void restore(@NotNull Context context, @NotNull RadioPlaybackService service, @NotNull Station station) throws Exception {
        AppLog.d("RadioFragment", "RADIO_NOW_PLAYING_PLAY restore_radio_from_podcast stationId=" + INSTANCE.trimToEmpty(station.getStationIdProperty()));
        // The queue context is set before prepare(station), so prepare runs with this
        // single-station list at index 0 as its queue.
        service.updateQueueContext(RadioUtils.singletonList(station), 0, "radio_station_list", "", "", "source_list", "last_radio", INSTANCE.trimToEmpty(station.name), StationTitleCleaner.cleanTitle(station.ctqueryString), "", "");
        RadioStationStore.markRecent(context, station);
        service.prepare(station);
    }

    public static final boolean restoreFromPodcastMiniIfNeeded(@Nullable Context context, @Nullable RadioPlaybackService service, @Nullable View audioContainer, int radioAudioContainerId, boolean radioVisible, boolean openedFromPodcastMini, @NotNull RadioNowPlayingSnapshotProvider snapshotProvider, @NotNull Runnable resetNowPlayingState, @NotNull Runnable refreshQueueButton) throws Exception {
        // If any of these six conditions fails, the method returns false without building a
        // snapshot.
        if (context != null && service != null && audioContainer != null && audioContainer.getId() == radioAudioContainerId && radioVisible && openedFromPodcastMini) {
            RadioNowPlayingSnapshot snapshot = snapshotProvider.build();
            if (snapshot != null) {
                Station station = snapshot.station;
                if (station != null && canRestore(station)) {
                    // The reset runs before restore, and the queue button refresh runs after it so
                    // the button reflects the new queue. If restore throws, the refresh is skipped
                    // and the exception propagates.
                    resetNowPlayingState.run();
                    restore(context, service, station);
                    refreshQueueButton.run();
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Returns "" for null, otherwise the StringUtils.trim result as a String.
     */
    private final String trimToEmpty(String value) {
        String trimmed = value != null ? StringUtils.trim(value).toString() : null;
        return trimmed == null ? "" : trimmed;
    }
}
