/*
 * Logs the current station's title, subtitle and logo from the playback service, or service=null
 * when there is none. It then runs the marquee and transport-control refreshes. When foreground
 * refresh is requested, it also asks for foreground artwork and passes the follow-up passes to
 * RadioNowPlayingForegroundRefreshScheduler. It keeps no state, and every collaborator arrives as
 * a parameter.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import android.os.Handler;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.RadioPlaybackService;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RadioNowPlayingForegroundEntryCoordinator {

    @NotNull
    public static final RadioNowPlayingForegroundEntryCoordinator INSTANCE = new RadioNowPlayingForegroundEntryCoordinator();

    private RadioNowPlayingForegroundEntryCoordinator() {
    }

    public static final void refresh(@NotNull String logTag,
                                     @NotNull String reason,
                                     @Nullable RadioPlaybackService service,
                                     @NotNull String stationId,
                                     boolean shouldRefreshForeground,
                                     @NotNull Handler mainHandler,
                                     @NotNull Runnable updateTitleMarquee,
                                     @NotNull Runnable refreshTransportControls,
                                     @NotNull RadioForegroundArtworkRefreshAction requestForegroundArtwork,
                                     @NotNull RadioActiveStationIdProvider stationIdProvider,
                                     @NotNull RadioStationArtworkRefreshAction refreshArtworkForStation) {
        // These locals are read only for the log line; a null service leaves them unset and logs
        // service=null instead.
        String title;
        String subtitle;
        String logo;
        if (service == null) {
            AppLog.d(logTag,
                    "NOW_PLAYING_FOREGROUND_REFRESH reason=" + reason + " stationId=" + stationId + " service=null");
        } else {
            title = service.getCurrentStationTitle();
            subtitle = service.getCurrentStationSubtitle();
            logo = service.getCurrentStationLogo();
            AppLog.d(logTag,
                    "NOW_PLAYING_FOREGROUND_REFRESH reason=" + reason
                            + " stationId=" + stationId
                            + " title=" + title
                            + " subtitle=" + subtitle
                            + " logo=" + logo);
        }

        // The marquee and transport controls refresh on every call, whether or not the service is
        // null or a foreground refresh was requested.
        updateTitleMarquee.run();
        refreshTransportControls.run();
        if (shouldRefreshForeground) {
            // The immediate request uses the stationId passed in. The scheduled passes get
            // stationIdProvider rather than a fixed id, so they can resolve the station again when
            // they run.
            requestForegroundArtwork.refresh(reason, stationId, false);
            RadioNowPlayingForegroundRefreshScheduler.schedule(
                    mainHandler,
                    stationIdProvider,
                    refreshArtworkForStation,
                    refreshTransportControls);
        }
    }
}
