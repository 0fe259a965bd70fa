/*
 * Builds a string key from everything the Now Playing dialog shows, so a refresh can tell an
 * unchanged snapshot from a changed one by string equality. Besides the snapshot fields, the key
 * reads live state from the radio service and RadioPlaybackUtils, so the same snapshot can give
 * different keys over time.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import androidx.annotation.NonNull;

import com.privelor.jukebox.RadioPlaybackService2;

import unnamed.CollectionUtils;
import unnamed.RadioPlaybackUtils;
import unnamed.RadioUtils;

public final class RadioNowPlayingDialogRefreshKey {

    public static final RadioNowPlayingDialogRefreshKey INSTANCE = new RadioNowPlayingDialogRefreshKey();

    private RadioNowPlayingDialogRefreshKey() {}

    /**
     * Reports the recording repeat mode only while a recording session is active for the current
     * queue. With no service or no such session, it gives 0.
     */
    private static int activeRecordingRepeatMode() {
        RadioPlaybackService2 service = RadioPlaybackUtils.getRadioService();
        return
            service != null
                && service.isRecordingSessionActiveForCurrentQueue()
            ? service.getRecordingSessionRepeatMode()
            : 0;
    }

    /** Ключ снимка: все отображаемые поля, соединённые через "|". */
    public static final String build(@NonNull RadioNowPlayingSnapshot snapshot, int effectMode) {
        return CollectionUtils.joinToString(
            RadioUtils.asListOrEmpty(
                snapshot.station.getStationIdProperty(),
                snapshot.stationName,
                snapshot.nowPlayingText,
                snapshot.logoUrl,
                snapshot.isFavorite,
                snapshot.isPlaying,
                snapshot.isLoading,
                snapshot.isCancellableLoading,
                snapshot.queuePosition,
                snapshot.queueLength,
                RadioPlaybackUtils.isCurrentStationValid(),
                activeRecordingRepeatMode(),
                effectMode
            ),
            "|",
            null,
            null,
            null,
            62
        );
    }

    /**
     * Same key with the effect mode fixed at 0.
     */
    public static final String build(@NonNull RadioNowPlayingSnapshot snapshot) {
        return build(snapshot, 0);
    }
}
