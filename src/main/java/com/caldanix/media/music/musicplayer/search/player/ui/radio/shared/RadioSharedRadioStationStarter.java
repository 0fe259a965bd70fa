/*
 * Starts a single station that arrived through a shared link: when a playback service exists, it
 * loads a one-station queue context marked with the shared-link source and then forces that
 * station to play. A false result means nothing was synced or started.
 * RadioSharedRequestFragmentController relies on this to keep its pending target for a later
 * attempt.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.shared;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.queue.RadioQueueContextSynchronizer;
import com.privelor.jukebox.RadioPlaybackService;
import com.privelor.jukebox.model.Station;

import unnamed.RadioUtils;

public final class RadioSharedRadioStationStarter {

    private static final String SHARED_LINK_SOURCE = "shared_link";

    public static final RadioSharedRadioStationStarter INSTANCE = new RadioSharedRadioStationStarter();

    private RadioSharedRadioStationStarter() {
    }

    public static boolean start(
            @Nullable RadioPlaybackService radioService,
            @NonNull Station station,
            @NonNull String screenTitle,
            @NonNull String tag
    ) {
        // Without a service there is nothing to load the queue into, so the caller gets false.
        if (radioService == null) {
            return false;
        }

        // The station id appears twice and SHARED_LINK_SOURCE appears twice in this argument list.
        // Index 0 points at the only station in the list.
        RadioQueueContextSynchronizer.sync(
                radioService,
                RadioUtils.singletonList(station),
                0,
                SHARED_LINK_SOURCE,
                "",
                "",
                station.getStationIdProperty(),
                SHARED_LINK_SOURCE,
                station.getStationIdProperty(),
                station.name,
                screenTitle,
                null,
                null,
                tag
        );

        radioService.forceStartCurrentStation(true);
        return true;
    }
}
