/*
 * Routes media-session transport commands from the car media service to one of two backends: the
 * shared radio service, or the service's local playback client. Each handler reads the service's
 * playbackMode ordinal and calls the backend for that mode. It then feeds the result back to the
 * session, either by mirroring backend state (mirrorLocalSnapshot, mirrorRadioService,
 * syncFromService) or by publishing a state directly. The callback keeps no state of its own; the
 * mode, queues, active station and voice executor all live on the AndroidAutoMediaService it wraps
 * and are read on every call.
 */
package unnamed;


import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;

import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackClient;
import com.privelor.jukebox.RadioPlaybackService;
import com.privelor.jukebox.RadioPlaybackService2;
import com.privelor.jukebox.car.AndroidAutoMediaService;
import com.privelor.jukebox.model.Station;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

public final class AutoMediaSessionCallback extends MediaSessionCompat.Callback {
    public final AndroidAutoMediaService mediaService;

    public AutoMediaSessionCallback(AndroidAutoMediaService service) {
        this.mediaService = service;
    }

    @Override
    public final void onPlay() {
        LocalPlaybackClient client = this.mediaService.localPlaybackClient;
        int ordinal = this.mediaService.playbackMode.ordinal();
        if (ordinal == 0) {
            // Dereferencing Companion throws NullPointerException before the lookup if it is null;
            // the same idiom recurs before every radio lookup.
            RadioPlaybackService.Companion.getClass();
            RadioPlaybackService service = RadioPlaybackUtils.getRadioService();
            // Radio is resumed only when a radio service exists and still has something active;
            // otherwise a playable local queue wins, and failing both, the session gets the same
            // state onPause publishes.
            if (service != null && AndroidAutoMediaService.hasActiveRadio(service)) {
                service.resumeFromUser();
                this.mediaService.syncRadioState(true);
            } else if (AndroidAutoMediaService.hasPlayableQueue(client.snapshot())) {
                // The mode is switched before resuming, so later commands stop taking this
                // ordinal's branch and use local playback.
                this.mediaService.playbackMode = PlaybackMode.LOCAL;
                client.resume();
                // The snapshot is taken after resume() so the session mirrors the resumed state,
                // not the paused one.
                this.mediaService.mirrorLocalSnapshot(client.snapshot());
            } else {
                AndroidAutoMediaService.publishPlaybackState(this.mediaService, 2, 0L, 14);
            }
        } else if (ordinal == 1) {
            RadioPlaybackService.Companion.getClass();
            RadioPlaybackService service = RadioPlaybackUtils.getRadioService();
            if (service == null || !AndroidAutoMediaService.hasActiveRadio(service)) {
                AndroidAutoMediaService.publishPlaybackState(this.mediaService, 2, 0L, 14);
            } else {
                AndroidAutoMediaService mediaService = this.mediaService;
                // The active station is cleared before the radio's current station is scheduled as
                // pending. A state carrying activeQueueId is published before resuming, and the
                // service is mirrored last.
                mediaService.activeStationId = null;
                mediaService.schedulePendingStation(service.getCurrentStationId(), false);
                AndroidAutoMediaService.publishPlaybackState(this.mediaService, 8, this.mediaService.activeQueueId, 12);
                service.resumeFromUser();
                this.mediaService.mirrorRadioService(service);
            }
        } else if (ordinal == 2) {
            RadioPlaybackService.Companion.getClass();
            RadioPlaybackService service = RadioPlaybackUtils.getRadioService();
            if (service == null || !AndroidAutoMediaService.hasActiveRadio(service)) {
                AndroidAutoMediaService.publishPlaybackState(this.mediaService, 2, 0L, 14);
            } else {
                service.resumeFromUser();
                this.mediaService.mirrorRadioService(service);
            }
        } else if (ordinal != 3) {
            // Any ordinal outside 0 to 3 is treated as impossible and fails here.
            Assertions.throwNoWhenBranchMatched();
        } else if (!AutoPermissionChecker.hasPermission(this.mediaService)) {
            AndroidAutoMediaService mediaService2 = this.mediaService;
            mediaService2.cancelPendingTask();
            mediaService2.updatePlaybackState(7, 10, mediaService2.getString(R.string.android_auto_permission_required_safe_error), -1L);
        } else if (AndroidAutoMediaService.hasPlayableQueue(client.snapshot())) {
            client.resume();
            this.mediaService.mirrorLocalSnapshot(client.snapshot());
        } else {
            AndroidAutoMediaService.publishPlaybackState(this.mediaService, 2, 0L, 14);
        }
    }

    @Override
    public final void onPause() {
        int ordinal = this.mediaService.playbackMode.ordinal();
        // Ordinal 0 touches no backend but still falls through to the publish below.
        if (ordinal != 0) {
            if (ordinal == 1 || ordinal == 2) {
                RadioPlaybackService.Companion.getClass();
                RadioPlaybackService2 service = RadioPlaybackUtils.getRadioService();
                if (service != null) {
                    service.pauseFromUser();
                }
            } else if (ordinal != 3) {
                Assertions.throwNoWhenBranchMatched();
                // Returning skips the publish, so the session state is left unchanged on this
                // path.
                return;
            } else {
                this.mediaService.localPlaybackClient.pause();
            }
        }
        // Reached even when no radio service exists, so the session always leaves a paused-like
        // state after a pause request.
        AndroidAutoMediaService.publishPlaybackState(this.mediaService, 2, 0L, 14);
    }

    @Override
    public final void onPlayFromSearch(String query, Bundle extras) {
        // The request time is captured before any work so the search task can measure from when
        // the command arrived.
        long started = System.currentTimeMillis();
        // This state is published immediately, before the search starts on another thread.
        AndroidAutoMediaService.publishPlaybackState(this.mediaService, 8, 0L, 14);
        AndroidAutoMediaService mediaService = this.mediaService;
        Executor executor = mediaService.voiceExecutor;
        // voiceExecutor must be set up before any search; throwUninitialized reports the missing
        // field and the trailing throw ends the branch for the compiler.
        if (executor == null) {
            PlaybackUtils.throwUninitialized("voiceExecutor");
            throw null;
        }
        executor.execute(new AndroidAutoSearchTask(mediaService, query, extras, started));
    }

    @Override
    public final void onPlayFromMediaId(String mediaId, Bundle extras) {
        // A null id is ignored and the session state is not touched.
        if (mediaId != null) {
            this.mediaService.playMediaId(mediaId);
        }
    }

    @Override
    public final void onSkipToNext() {
        AndroidAutoMediaService mediaService = this.mediaService;
        LocalPlaybackClient client = mediaService.localPlaybackClient;
        Set<String> set = AndroidAutoMediaService.radioKeywords;
        int ordinal = mediaService.playbackMode.ordinal();
        // Ordinals 1 and 2 first move the service's own podcast or radio position, then ask the
        // radio service for the next item, then schedule the delayed task even if no radio service
        // was found. Ordinal 0 does nothing.
        if (ordinal == 1) {
            mediaService.skipPodcast(true);
            RadioPlaybackService.Companion.getClass();
            RadioPlaybackService2 service = RadioPlaybackUtils.getRadioService();
            if (service != null) {
                service.playNext();
            }
            mediaService.scheduleDelayedTask();
        } else if (ordinal == 2) {
            mediaService.skipRadio(true);
            RadioPlaybackService.Companion.getClass();
            RadioPlaybackService2 service = RadioPlaybackUtils.getRadioService();
            if (service != null) {
                service.playNext();
            }
            mediaService.scheduleDelayedTask();
        } else if (ordinal == 3) {
            if (!AutoPermissionChecker.hasPermission(mediaService)) {
                mediaService.cancelPendingTask();
                mediaService.updatePlaybackState(7, 10, mediaService.getString(R.string.android_auto_permission_required_safe_error), -1L);
            } else {
                client.skipNext();
                mediaService.mirrorLocalSnapshot(client.snapshot());
            }
        } else if (ordinal != 0) {
            Assertions.throwNoWhenBranchMatched();
        }
    }

    @Override
    public final void onSkipToPrevious() {
        AndroidAutoMediaService mediaService = this.mediaService;
        LocalPlaybackClient client = mediaService.localPlaybackClient;
        Set<String> set = AndroidAutoMediaService.radioKeywords;
        int ordinal = mediaService.playbackMode.ordinal();
        // Mirrors onSkipToNext, passing false to the service's skip method and calling
        // playPrevious instead.
        if (ordinal == 1) {
            mediaService.skipPodcast(false);
            RadioPlaybackService.Companion.getClass();
            RadioPlaybackService2 service = RadioPlaybackUtils.getRadioService();
            if (service != null) {
                service.playPrevious();
            }
            mediaService.scheduleDelayedTask();
        } else if (ordinal == 2) {
            mediaService.skipRadio(false);
            RadioPlaybackService.Companion.getClass();
            RadioPlaybackService2 service = RadioPlaybackUtils.getRadioService();
            if (service != null) {
                service.playPrevious();
            }
            mediaService.scheduleDelayedTask();
        } else if (ordinal == 3) {
            if (!AutoPermissionChecker.hasPermission(mediaService)) {
                mediaService.cancelPendingTask();
                mediaService.updatePlaybackState(7, 10, mediaService.getString(R.string.android_auto_permission_required_safe_error), -1L);
            } else {
                client.skipPrevious(true);
                mediaService.mirrorLocalSnapshot(client.snapshot());
            }
        } else if (ordinal != 0) {
            Assertions.throwNoWhenBranchMatched();
        }
    }

    @Override
    public final void onSkipToQueueItem(long id) {
        AutoQueueState chain = this.mediaService.queueState;
        // The cast keeps only the low 32 bits, so an id of 4294967297 becomes index 1.
        int index = (int) id;

        Set<String> set = AndroidAutoMediaService.radioKeywords;
        // The queue matching the current mode is tried first. After that, any in-range index falls
        // back to the radio queue and then the local queue; the podcast queue is never a fallback.
        // Example: mode PODCAST, podcast queue of 2, id 3, radio queue of 5: station 3 of the
        // radio queue plays.
        if (mediaService.playbackMode == PlaybackMode.RADIO && index >= 0 && index < ((List) chain.radioQueue).size()) {
            mediaService.playRadioStation((Station) ((List) chain.radioQueue).get(index), (List) chain.radioQueue, index);
            return;
        }
        if (mediaService.playbackMode == PlaybackMode.PODCAST && index >= 0 && index < ((List) chain.podcastQueue).size()) {
            mediaService.playPodcastEpisode((Station) ((List) chain.podcastQueue).get(index), (List) chain.podcastQueue, index);
            return;
        }
        if (mediaService.playbackMode == PlaybackMode.LOCAL && index >= 0 && index < ((List) chain.localQueue).size()) {
            mediaService.playLocalAt(index, (List) chain.localQueue);
            return;
        }
        if (index >= 0 && index < ((List) chain.radioQueue).size()) {
            mediaService.playRadioStation((Station) ((List) chain.radioQueue).get(index), (List) chain.radioQueue, index);
            return;
        }
        if (index >= 0 && index < ((List) chain.localQueue).size()) {
            mediaService.playLocalAt(index, (List) chain.localQueue);
            return;
        }
        // Reached only when no queue holds the index, including every negative index.
        mediaService.cancelPendingTask();
        mediaService.updatePlaybackState(7, 1, mediaService.getString(R.string.radio_stream_terminal_error), -1L);
    }

    @Override
    public final void onSeekTo(long position) {
        AndroidAutoMediaService mediaService = this.mediaService;

        // Seeks are honoured only in podcast mode; in other modes the request is dropped without
        // any state update.
        if (mediaService.playbackMode == PlaybackMode.PODCAST) {
            PlaybackCompanion companion = RadioPlaybackService.Companion;
            long position2 = position;
            // A negative position is clamped to 0 before seeking.
            if (position2 < 0) {
                position2 = 0;
            }
            companion.getClass();
            PlaybackCompanion.seekTo(position2);
            // Re-reads the service state so the session shows the new position.
            mediaService.syncFromService();
        }
    }

    @Override
    public final void onFastForward() {

        AndroidAutoMediaService mediaService = this.mediaService;
        if (mediaService.playbackMode == PlaybackMode.PODCAST) {
            RadioPlaybackService.Companion.getClass();
            // Only the lower bound is handled in this file: 45000 ms becomes 75000 ms.
            long current = RadioPlaybackUtils.getPlayerPosition();
            // Jump 30 seconds ahead
            PlaybackCompanion.seekTo(current + 30000L);
            mediaService.syncFromService();
        }
    }

    @Override
    public final void onRewind() {

        AndroidAutoMediaService mediaService = this.mediaService;
        if (mediaService.playbackMode == PlaybackMode.PODCAST) {
            RadioPlaybackService.Companion.getClass();
            long current = RadioPlaybackUtils.getPlayerPosition();
            // Jump 30 seconds back, not before the start
            long target = current - 30000L;
            // From 20000 ms the target is -10000, so the seek goes to 0.
            PlaybackCompanion.seekTo(target < 0 ? 0 : target);
            mediaService.syncFromService();
        }
    }
}
