/*
 * Posts two artwork-and-transport refresh passes on the main handler, one at once and one 420 ms
 * later, each wrapped as a BackgroundTask5 around the same three callbacks. runScheduledPass does
 * one pass's work: it reads the station id at run time, refreshes that station's artwork, then
 * refreshes the transport controls. No state is kept between calls, so each schedule call posts
 * two more passes and none are removed.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import android.os.Handler;

import org.jetbrains.annotations.NotNull;

import unnamed.BackgroundTask5;

public final class RadioNowPlayingForegroundRefreshScheduler {

    /**
     * Delay of the second pass in milliseconds; the first pass uses 0.
     */
    private static final long SECOND_REFRESH_DELAY_MS = 420L;

    @NotNull
    public static final RadioNowPlayingForegroundRefreshScheduler INSTANCE = new RadioNowPlayingForegroundRefreshScheduler();

    private RadioNowPlayingForegroundRefreshScheduler() {
    }

    public static final void schedule(@NotNull Handler mainHandler,
                                      @NotNull RadioActiveStationIdProvider stationIdProvider,
                                      @NotNull RadioStationArtworkRefreshAction refreshArtworkForStation,
                                      @NotNull Runnable refreshTransportControls) {
        INSTANCE.schedulePass(
                mainHandler,
                0L,
                stationIdProvider,
                refreshArtworkForStation,
                refreshTransportControls);
        INSTANCE.schedulePass(
                mainHandler,
                SECOND_REFRESH_DELAY_MS,
                stationIdProvider,
                refreshArtworkForStation,
                refreshTransportControls);
    }

    private final void schedulePass(@NotNull Handler mainHandler,
                                    long delayMs,
                                    @NotNull RadioActiveStationIdProvider stationIdProvider,
                                    @NotNull RadioStationArtworkRefreshAction refreshArtworkForStation,
                                    @NotNull Runnable refreshTransportControls) {
        Runnable refreshRunnable = new BackgroundTask5(
                stationIdProvider,
                refreshArtworkForStation,
                refreshTransportControls,
                12);
        // A zero delay uses post, which queues the pass behind messages already waiting on the
        // handler; any other delay uses postDelayed.
        if (delayMs == 0L) {
            mainHandler.post(refreshRunnable);
        } else {
            mainHandler.postDelayed(refreshRunnable, delayMs);
        }
    }

    // Body of the posted refresh pass.
    public static final void runScheduledPass(@NotNull RadioActiveStationIdProvider stationIdProvider,
                                              @NotNull RadioStationArtworkRefreshAction refreshArtworkForStation,
                                              @NotNull Runnable refreshTransportControls) {
        // Artwork refreshes before the transport controls, using the station id current when the
        // pass runs rather than when it was posted.
        refreshArtworkForStation.refresh(stationIdProvider.currentStationId());
        refreshTransportControls.run();
    }
}
