/*
 * Decides what a large mini player click should open, using the given playback service, or global
 * playback state when the service is missing.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer;

import android.content.Context;

import com.privelor.jukebox.RadioPlaybackService;

import java.util.Set;

import unnamed.AppHelpers;
import unnamed.RadioPlaybackUtils;
import unnamed.RecordingInfo;
import unnamed.RecordingManager;

public final class RadioMiniPlayerClickTargetResolver {
    public static final RadioMiniPlayerClickTargetResolver INSTANCE = new RadioMiniPlayerClickTargetResolver();

    private RadioMiniPlayerClickTargetResolver() {
    }

    public static final RecordingInfo findRecordingItem(Context context, RadioPlaybackService service) {
        String currentStationId;
        // A null service or a null station id falls back to the current station URL from global
        // playback state before the recording lookup.
        if (service == null || (currentStationId = service.getCurrentStationId()) == null) {
            currentStationId = RadioPlaybackUtils.getCurrentStationUrl();
        }
        Set countryCodes = RecordingManager.countryCodes;
        return AppHelpers.getInstance(context).findByRecordingId(currentStationId);
    }

    public static final boolean shouldOpenPodcastNowPlaying(RadioPlaybackService service) {
        // A null service falls back to the global one; if neither exists, the answer is false.
        if (service == null) {
            service = RadioPlaybackUtils.getRadioService();
            if (service == null) {
                return false;
            }
        }
        // Active playback returns true without building the podcast snapshot; otherwise a snapshot
        // must exist.
        return RadioPlaybackUtils.isPlaybackActive() || service.buildCurrentPodcastShowSnapshot() != null;
    }
}
