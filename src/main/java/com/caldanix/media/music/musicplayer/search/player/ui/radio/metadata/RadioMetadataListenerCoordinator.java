/*
 * Registers and removes a metadata Player.Listener on the player held by MusicUtils.sharedPool and
 * logs each step as key=value events. attach also reads the player's current media metadata
 * straight away and forwards any now-playing text, so callers do not wait for the next change
 * event. Both methods catch every exception and report the outcome through their return value and
 * the log instead of throwing.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata;

import androidx.media3.exoplayer.ExoPlayer;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioMediaMetadataSnapshot;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import unnamed.MusicUtils;
import androidx.media3.common.Player;
import unnamed.RadioStationUtils;

public final class RadioMetadataListenerCoordinator {
    public static final RadioMetadataListenerCoordinator INSTANCE = new RadioMetadataListenerCoordinator();

    private RadioMetadataListenerCoordinator() {
    }

    /**
     * Returns true only when the listener was added and the initial metadata read finished. It
     * returns false when there is no player or any step threw.
     */
    public static final boolean attach(
            String tag,
            Player.Listener listener,
            String station,
            RadioMetadataLogCallback log,
            RadioMetadataNowPlayingCallback onNowPlaying
    ) {
        try {
            ExoPlayer player = MusicUtils.sharedPool.getPlayer();
            if (player == null) {
                return false;
            }
            // Assumes the player is a ExoPlayer. A ClassCastException is caught below and treated
            // as a failed attach.
            ExoPlayer playerImpl = player;
            // Remove first so the listener is never registered twice.
            playerImpl.removeListener(listener);
            playerImpl.addListener(listener);
            log.log(
                    "event=listener_attach station="
                            + station
                            + " state="
                            + RadioStationUtils.playbackStateName(playerImpl.getPlaybackState())
                            + " playWhenReady="
                            + playerImpl.getPlayWhenReady()
            );
            // Reading the metadata checks the application thread. Any exception it throws ends in
            // the failed-attach path, after the listener was already added.
            RadioMediaMetadataSnapshot.InitialPayload initialMetadata = RadioMediaMetadataSnapshot.from(playerImpl.getMediaMetadata());
            log.log("event=listener_attach_metadata station=" + station + " raw=" + initialMetadata.getLogRaw());
            // Forwarded only when the snapshot found now-playing text; otherwise the caller keeps
            // what it already shows.
            if (initialMetadata.getNowPlaying() != null) {
                onNowPlaying.onNowPlaying(initialMetadata.getNowPlaying());
            }
            return true;
        } catch (Exception e) {
            AppLog.w(tag, "Failed to attach metadata listener", e);
            log.log("event=listener_attach_failed station=" + station + " error=" + e.getClass().getSimpleName());
            return false;
        }
    }

    /**
     * Returns false in every path, including success, because the caller stores the result as its
     * attached flag. A missing player is skipped but is still logged as a detach.
     */
    public static final boolean detach(String tag, Player.Listener listener, String station, RadioMetadataLogCallback log) {
        try {
            ExoPlayer player = MusicUtils.sharedPool.getPlayer();
            if (player != null) {
                player.removeListener(listener);
            }
            log.log("event=listener_detach station=" + station);
        } catch (Exception e) {
            AppLog.w(tag, "Failed to detach metadata listener", e);
        }
        return false;
    }
}
