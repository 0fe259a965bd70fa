/*
 * Works as one listener surface that sends each player callback to exactly one of the controllers
 * given at construction. Every method is a one-line delegation with no state, filtering or
 * threading of its own, so the receiving controller decides what happens. The queue navigation
 * controller takes both the queue button updates and the context sync from navigation.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.playback;

import androidx.media3.common.PlaybackException;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerHostController;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.queue.RadioQueueNavigationFragmentController;
import com.privelor.jukebox.model.Station;

import java.util.List;

/**
 * Hands the radio service's player callbacks to the screen's controllers: state changes to the
 * service controller, metadata and station changes to the UI callback controller, errors to the
 * mini player and queue changes to the queue navigation.
 */
public final class RadioPlaybackHostCallbackController {
    private final RadioPlaybackServiceFragmentController serviceController;
    private final RadioPlaybackUiCallbackFragmentController callbackController;
    private final RadioQueueNavigationFragmentController queueController;
    private final RadioMiniPlayerHostController miniPlayerHostController;
    private final RadioTransportFragmentController transportController;

    /**
     * None of the arguments is null-checked. A null controller does not fail here; the
     * NullPointerException comes only when a method that forwards to it is called.
     */
    public RadioPlaybackHostCallbackController(
            RadioPlaybackServiceFragmentController serviceController,
            RadioPlaybackUiCallbackFragmentController callbackController,
            RadioQueueNavigationFragmentController queueController,
            RadioMiniPlayerHostController miniPlayerHostController,
            RadioTransportFragmentController transportController) {
        this.serviceController = serviceController;
        this.callbackController = callbackController;
        this.queueController = queueController;
        this.miniPlayerHostController = miniPlayerHostController;
        this.transportController = transportController;
    }

    /**
     * Both values go to the service controller unchanged. Nothing is kept here, so callbacks reach
     * it in exactly the order the caller sends them.
     */
    public void onStateChanged(boolean playWhenReady, int playbackState) {
        serviceController.onStateChanged(playWhenReady, playbackState);
    }

    public void onNowPlayingMetadataChanged(String title, String artist) {
        callbackController.onNowPlayingMetadataChanged(title, artist);
    }

    /**
     * Only stationId, name, subtitle and imageUrl are handed to the UI callback controller, in
     * that order.
     */
    public void onStationSelected(String stationId, String name, String subtitle, String imageUrl, String source,
            String contentType, String language, int bitrate) {
        callbackController.onStationSelected(stationId, name, subtitle, imageUrl);
    }

    /**
     * Player errors go to the mini player host controller, not to the service controller that
     * handles state changes.
     */
    public void onPlayerError(PlaybackException error) {
        miniPlayerHostController.onPlayerError(error);
    }

    /**
     * The two flags go straight to the queue buttons; this method does not check them against each
     * other or against the queue.
     */
    public void onQueueChanged(boolean hasPrevious, boolean hasNext) {
        queueController.updateQueueButtons(hasPrevious, hasNext);
    }

    /**
     * All twelve values are passed on in the same order. startIndex is not checked against the
     * size of stations here.
     */
    public void syncQueueContextFromNavigation(List<? extends Station> stations, int startIndex, String title,
            String country, String language, String genre, String streamUrl, String stationId, String imageUrl,
            String subtitle, String bitrate, String codec) {
        queueController.syncContextFromNavigation(stations, startIndex, title, country, language, genre, streamUrl,
                stationId, imageUrl, subtitle, bitrate, codec);
    }
}
