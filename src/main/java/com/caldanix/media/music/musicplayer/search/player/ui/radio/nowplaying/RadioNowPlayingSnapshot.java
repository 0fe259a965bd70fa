/*
 * Immutable record of what the radio now-playing view shows: the station and its display text, the
 * favorite and playback flags, the queue position and length, and the transport UI state. Every
 * field is final and is assigned once in the constructor, which checks nothing, so any reference
 * may be null.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import com.privelor.jukebox.model.Station;

public final class RadioNowPlayingSnapshot {
    public final boolean isCancellableLoading;
    public final boolean isFavorite;
    public final boolean isLoading;
    public final boolean isPlaying;
    public final String logoUrl;
    public final String nowPlayingText;
    public final int queueLength;
    public final int queuePosition;
    /**
     * May be null, in which case the share link leaves out its station payload.
     */
    public final Station station;
    public final String stationName;
    public final RadioNowPlayingTransportUiState transportState;

    public RadioNowPlayingSnapshot(Station station, String stationName, String nowPlayingText, String logoUrl, boolean isFavorite, boolean isPlaying, boolean isLoading, boolean isCancellableLoading, int queuePosition, int queueLength, RadioNowPlayingTransportUiState transportState) {
        this.station = station;
        this.stationName = stationName;
        this.nowPlayingText = nowPlayingText;
        this.logoUrl = logoUrl;
        this.isFavorite = isFavorite;
        this.isPlaying = isPlaying;
        this.isLoading = isLoading;
        this.isCancellableLoading = isCancellableLoading;
        this.queuePosition = queuePosition;
        this.queueLength = queueLength;
        this.transportState = transportState;
    }
}
