/*
 * Restores the last podcast into the radio playback service, and keeps a state-listener attachment
 * and a timed play-requested flag. restorePodcast reads the snapshot and rejects a blank id. It
 * then restores at once through a running service, or starts and binds the service and restores on
 * connection. The service first tries its own saved podcast queue; failing that, a one-item queue
 * built from the snapshot and the provider's metadata is installed and prepared. The restore
 * listener is notified in both cases. attach and detach share listenerAttached, so a listener is
 * added once and removed only if this coordinator added it.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.miniplayer;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.RadioPlaybackService;
import com.privelor.jukebox.RadioPlaybackService2;
import com.privelor.jukebox.model.Station;

import java.util.List;

import unnamed.StringUtils;
import unnamed.DefaultArgsMarker;
import unnamed.RadioPlaybackUtils;
import unnamed.StationTitleCleaner;
import unnamed.PlayerStateListener;
import unnamed.RadioServiceBinding;
import unnamed.RadioUtils;
import unnamed.DebugLogger;

public final class MiniPlayerRemotePlaybackCoordinator {
    private static final Companion Companion = new Companion(null);
    @Deprecated
    public static final String TAG = "MiniPlayerRemotePlayback";
    /**
     * May return null; bindAndRestore then gives up, and the unbind after a restore is skipped.
     */
    private final MiniPlayerContextProvider contextProvider;
    /**
     * True from a successful attach until the next detach; guards against adding the listener
     * twice.
     */
    private boolean listenerAttached;
    /**
     * elapsedRealtime deadline for the pending play request; 0 means none.
     */
    private long pendingPlayUntilMs;
    private final MiniPlayerPodcastRestoreListener restoreListener;
    private final MiniPlayerPodcastRestoreMetadataProvider restoreMetadataProvider;
    private final MiniPlayerPodcastSnapshotProvider podcastSnapshotProvider;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultArgsMarker defaultArgsMarker) {
            this();
        }
    }

    public MiniPlayerRemotePlaybackCoordinator(MiniPlayerContextProvider miniPlayerContextProvider,
                                               MiniPlayerPodcastSnapshotProvider miniPlayerPodcastSnapshotProvider,
                                               MiniPlayerPodcastRestoreMetadataProvider miniPlayerPodcastRestoreMetadataProvider,
                                               MiniPlayerPodcastRestoreListener miniPlayerPodcastRestoreListener) {
        this.contextProvider = miniPlayerContextProvider;
        this.podcastSnapshotProvider = miniPlayerPodcastSnapshotProvider;
        this.restoreMetadataProvider = miniPlayerPodcastRestoreMetadataProvider;
        this.restoreListener = miniPlayerPodcastRestoreListener;
    }

    /**
     * Starts the service only when autoPlay is set, then binds to it. Restoring happens later in
     * onServiceConnected, so the return value reports only whether the bind was accepted, not
     * whether the restore succeeded.
     */
    private final boolean bindAndRestore(Station snapshot, boolean updateUiImmediately, boolean autoPlay) {
        Context context = this.contextProvider.context();
        if (context == null) {
            return false;
        }
        Intent intent = new Intent(context, (Class<?>) RadioPlaybackService.class);
        ServiceConnection serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                try {
                    try {
                        // A binder that is not a RadioServiceBinding throws here; the exception is
                        // caught and logged.
                        RadioPlaybackService radioPlaybackService = ((RadioServiceBinding) iBinder).service;
                        MiniPlayerRemotePlaybackCoordinator.this.restoreWithService(radioPlaybackService, snapshot, updateUiImmediately, autoPlay);
                    } catch (Exception e) {
                        AppLog.w(MiniPlayerRemotePlaybackCoordinator.TAG, "MINI_PODCAST_RESTORE bind_prepare_failed autoPlay=" + autoPlay, e);
                    }
                } finally {
                    // The binding only serves this one restore attempt.
                    try {
                        Context boundContext = MiniPlayerRemotePlaybackCoordinator.this.contextProvider.context();
                        if (boundContext != null) {
                            // Unbinding uses this same connection object; any failure while
                            // unbinding is ignored.
                            boundContext.unbindService(this);
                        }
                    } catch (Throwable unused) {
                    }
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                AppLog.d(MiniPlayerRemotePlaybackCoordinator.TAG, "MINI_PODCAST_PLAY bind_disconnected");
            }
        };
        try {
            if (autoPlay) {
                // From Android O, a service started from the background has to be started as a
                // foreground service.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(intent);
                } else {
                    context.startService(intent);
                }
            }
            boolean bound = context.bindService(intent, serviceConnection, 1);
            AppLog.d(TAG, "MINI_PODCAST_RESTORE service_missing_bind_requested bound=" + bound + " autoPlay=" + autoPlay);
            return bound;
        } catch (Exception e) {
            AppLog.w(TAG, "MINI_PODCAST_RESTORE bind_failed autoPlay=" + autoPlay, e);
            return false;
        }
    }

    /**
     * Returns true unless an exception is thrown. A saved queue in the service takes priority;
     * otherwise the snapshot becomes a one-item queue. In both cases the restore listener receives
     * autoPlay and updateUiImmediately.
     */
    private final boolean restoreWithService(RadioPlaybackService radioPlaybackService, Station station, boolean updateUiImmediately, boolean autoPlay) {
        try {
            if (radioPlaybackService.restoreLastPodcastQueue(autoPlay)) {
                AppLog.d(TAG, "MINI_PODCAST_RESTORE action=restore_podcast_queue autoPlay=" + autoPlay);
                this.restoreListener.onRestored(autoPlay, updateUiImmediately);
            } else {
                // The queue holds only the snapshot, so position 0 is passed to both service
                // calls.
                List queue = RadioUtils.singletonList(station);
                MiniPlayerPodcastRestoreMetadata metadata = this.restoreMetadataProvider.metadata(station);
                String stationIdProperty = station.getStationIdProperty();
                if (stationIdProperty == null) {
                    stationIdProperty = "";
                }
                AppLog.d(TAG, "MINI_PODCAST_RESTORE action=switch_to_snapshot autoPlay=" + autoPlay + " stationId="
                        + StringUtils.trim(stationIdProperty).toString());
                // The queue context is installed before the episode is prepared. It carries the
                // show id, title and feed URL from the metadata provider and the cleaned episode
                // title.
                radioPlaybackService.updateQueueContext(queue, 0, "podcast", "podcast_episode", metadata.getShowId(), "podcast_detail", metadata.getShowId(), metadata.getShowTitle(), StationTitleCleaner.cleanTitle(station.ctqueryString), metadata.getFeedUrl(), metadata.getEmptyEpisodeLabel());
                radioPlaybackService.preparePodcastEpisode(station, queue, 0, true, autoPlay);
                this.restoreListener.onRestored(autoPlay, updateUiImmediately);
            }
            return true;
        } catch (Exception e) {
            AppLog.w(TAG, "MINI_PODCAST_RESTORE switch_to_snapshot_failed autoPlay=" + autoPlay, e);
            return false;
        }
    }

    /**
     * Adds the listener only if the service exists and none is attached yet; a second call while
     * attached does nothing. Without a service it only logs, and the flag stays false so a later
     * attach can succeed.
     */
    public final void attach(PlayerStateListener playerStateListener) {
        RadioPlaybackService2 playbackService = RadioPlaybackUtils.getRadioService();
        if (playbackService != null && !this.listenerAttached) {
            playbackService.addOnChangePlayerStateListener(playerStateListener);
            this.listenerAttached = true;
            String currentStationId = playbackService.getCurrentStationId();
            DebugLogger.log("MINI_RADIO_LISTENER_ATTACHED stationId=",
                    StringUtils.trim(currentStationId == null ? "" : currentStationId).toString(), TAG);
            return;
        }
        if (playbackService == null) {
            AppLog.d(TAG, "MINI_RADIO_LISTENER_ATTACH_SKIPPED no_service");
        }
    }

    public final void clearPlayRequestPending() {
        this.pendingPlayUntilMs = 0L;
    }

    /**
     * Removes the listener only if this coordinator attached it. The flag is reset even when the
     * service has gone, so a later attach adds it again.
     */
    public final void detach(PlayerStateListener playerStateListener) {
        RadioPlaybackService2 playbackService = RadioPlaybackUtils.getRadioService();
        if (playbackService != null) {
            if (!this.listenerAttached) {
                playbackService = null;
            }
            if (playbackService != null) {
                playbackService.removeOnChangePlayerStateListener(playerStateListener);
            }
        }
        if (this.listenerAttached) {
            AppLog.d(TAG, "MINI_RADIO_LISTENER_DETACHED");
        }
        this.listenerAttached = false;
    }

    /**
     * An expired deadline is cleared on the first check after it. For example, marking 1500 ms at
     * elapsed 10000 sets 11500: a check at 11000 returns true, and one at 12000 clears it and
     * returns false.
     */
    public final boolean isPlayRequestPending() {
        long pendingUntil = this.pendingPlayUntilMs;
        if (pendingUntil <= 0) {
            return false;
        }
        if (SystemClock.elapsedRealtime() <= pendingUntil) {
            return true;
        }
        clearPlayRequestPending();
        return false;
    }

    /**
     * A new mark replaces any earlier deadline. With a zero or negative duration the deadline is
     * at or before the current time, so it clears on the first check after that instant.
     */
    public final void markPlayRequestPending(long durationMs) {
        this.pendingPlayUntilMs = SystemClock.elapsedRealtime() + durationMs;
    }

    /**
     * Returns false when the snapshot is missing or has a blank id. Otherwise it returns the
     * restore result when the service is running, or the bind result when it must be bound first.
     */
    public final boolean restorePodcast(boolean updateUiImmediately, boolean autoPlay) {
        Station snapshot = this.podcastSnapshotProvider.snapshot();
        if (snapshot != null) {
            String stationIdProperty = snapshot.getStationIdProperty();
            if (StringUtils.isBlank(stationIdProperty != null ? stationIdProperty : "")) {
                snapshot = null;
            }
            if (snapshot != null) {
                RadioPlaybackService radioPlaybackService = RadioPlaybackUtils.getRadioService();
                if (radioPlaybackService != null) {
                    return restoreWithService(radioPlaybackService, snapshot, updateUiImmediately, autoPlay);
                }
                return bindAndRestore(snapshot, updateUiImmediately, autoPlay);
            }
        }
        AppLog.d(TAG, "MINI_PODCAST_RESTORE skipped snapshot_missing autoPlay=" + autoPlay);
        return false;
    }
}
