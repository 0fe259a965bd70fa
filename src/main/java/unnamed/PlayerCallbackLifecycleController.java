/*
 * Handles the radio player's events for RadioPlaybackService2. The state, play-when-ready, playing
 * and error handlers each write PlaybackRuntimeState from the player first, then act on the new
 * state, then call announce. announce pushes the session, the published state, the controls and
 * the notification. Every collaborator is passed in as a Function0, Function1 or Function2
 * callback, so the controller only decides when each runs. Metadata and media-item transitions
 * skip the runtime state and announce. The two early returns in onPlaybackStateChanged hand over
 * to playNext or retryFromUser instead of announcing.
 */
package unnamed;

import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.extractor.metadata.icy.IcyInfo;

import com.privelor.jukebox.RadioPlaybackService2;
import com.privelor.jukebox.model.Station;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Reacts to the radio player's events: keeps the runtime state, tells a started stream from a
 * stalled one, counts a successful start for analytics, resets retries, hands errors to the
 * error handler, and takes the stream titles the stream sends (ICY).
 */
public final class PlayerCallbackLifecycleController {
    public final RadioPlaybackService2 service;
    public final PlaybackRuntimeState runtimeState;
    public final CachedStrings currentStationState;
    public final PlaybackNavigationState navigationState;
    public final ArrayList<Station> queue;
    public final Function0 activeStation;
    public final Function0 queueIndex;
    public final SleepPauseState sleepPauseState;
    public final StationSwitchState stationSwitchState;
    public final RetryState retryState;
    public final CancellationFlag streamErrorState;
    public final UserSkipState userSkipState;
    public final NavigationSkipState navigationSkipState;
    public final StreamSource streamVariants;
    public final LastError lastError;
    public final LoggedStreamFailureCoordinator loggedFailures;
    public final Function0 playlistRepository;
    public final Function0 podcastStation;
    public final Function0 podcastShowSnapshot;
    public final Function0 streamErrorReason;
    public final Function0 recoveryNeeded;
    public final Function0 playerStatus;
    public final Function0 playerExtras;
    public final Function1 sleepTimerEvent;
    public final Function0 applyEqualizer;
    public final Function0 refreshNotification;
    public final Function0 updatePlaybackControls;
    public final Function0 updateSession;
    public final Function0 publishPlayerState;
    public final Function0 startPodcastProgress;
    public final Function0 stopPodcastProgress;
    public final Function1 setPodcastPlaying;
    public final Function0 rearmWatchdog;
    public final Function1 prewarmNextEpisode;
    public final Function0 pauseWatchdog;
    public final Function0 cancelWatchdog;
    public final Function0 clearRetryCounter;
    public final Function0 stopWatchdog;
    public final Function0 releaseAudioFocus;
    public final Function0 logPlaybackSuccess;
    public final Function0 recordStationPlayMetadata;
    public final Function0 logStationPlay;
    public final Function0 logNamedStationPlay;
    public final Function0 flushNamedAnalytics;
    public final Function0 clearNamedAnalytics;
    public final ActionCallback2 serviceRef;
    public final Function2 logEvent;

    /**
     * Only stores each argument. Most parameters share the type Function0, so a caller that mixes
     * up their order still compiles but wires the wrong callback.
     */
    public PlayerCallbackLifecycleController(RadioPlaybackService2 service, PlaybackRuntimeState runtimeState,
            CachedStrings currentStationState, PlaybackNavigationState navigationState, ArrayList<Station> queue, Function0 activeStation,
            Function0 queueIndex, SleepPauseState sleepPauseState, StationSwitchState stationSwitchState, RetryState retryState,
            CancellationFlag streamErrorState, UserSkipState userSkipState, NavigationSkipState navigationSkipState,
            StreamSource streamVariants, LastError lastError, LoggedStreamFailureCoordinator loggedFailures, Function0 playlistRepository,
            Function0 podcastStation, Function0 podcastShowSnapshot, Function0 streamErrorReason, Function0 recoveryNeeded,
            Function0 playerStatus, Function0 playerExtras, Function1 sleepTimerEvent, Function0 applyEqualizer,
            Function0 refreshNotification, Function0 updatePlaybackControls, Function0 updateSession, Function0 publishPlayerState,
            Function0 startPodcastProgress, Function0 stopPodcastProgress, Function1 setPodcastPlaying, Function0 rearmWatchdog,
            Function1 prewarmNextEpisode, Function0 pauseWatchdog, Function0 cancelWatchdog, Function0 clearRetryCounter,
            Function0 stopWatchdog, Function0 releaseAudioFocus, Function0 logPlaybackSuccess, Function0 recordStationPlayMetadata,
            Function0 logStationPlay, Function0 logNamedStationPlay, Function0 flushNamedAnalytics, Function0 clearNamedAnalytics,
            ActionCallback2 serviceRef, Function2 logEvent) {
        this.service = service;
        this.runtimeState = runtimeState;
        this.currentStationState = currentStationState;
        this.navigationState = navigationState;
        this.queue = queue;
        this.activeStation = activeStation;
        this.queueIndex = queueIndex;
        this.sleepPauseState = sleepPauseState;
        this.stationSwitchState = stationSwitchState;
        this.retryState = retryState;
        this.streamErrorState = streamErrorState;
        this.userSkipState = userSkipState;
        this.navigationSkipState = navigationSkipState;
        this.streamVariants = streamVariants;
        this.lastError = lastError;
        this.loggedFailures = loggedFailures;
        this.playlistRepository = playlistRepository;
        this.podcastStation = podcastStation;
        this.podcastShowSnapshot = podcastShowSnapshot;
        this.streamErrorReason = streamErrorReason;
        this.recoveryNeeded = recoveryNeeded;
        this.playerStatus = playerStatus;
        this.playerExtras = playerExtras;
        this.sleepTimerEvent = sleepTimerEvent;
        this.applyEqualizer = applyEqualizer;
        this.refreshNotification = refreshNotification;
        this.updatePlaybackControls = updatePlaybackControls;
        this.updateSession = updateSession;
        this.publishPlayerState = publishPlayerState;
        this.startPodcastProgress = startPodcastProgress;
        this.stopPodcastProgress = stopPodcastProgress;
        this.setPodcastPlaying = setPodcastPlaying;
        this.rearmWatchdog = rearmWatchdog;
        this.prewarmNextEpisode = prewarmNextEpisode;
        this.pauseWatchdog = pauseWatchdog;
        this.cancelWatchdog = cancelWatchdog;
        this.clearRetryCounter = clearRetryCounter;
        this.stopWatchdog = stopWatchdog;
        this.releaseAudioFocus = releaseAudioFocus;
        this.logPlaybackSuccess = logPlaybackSuccess;
        this.recordStationPlayMetadata = recordStationPlayMetadata;
        this.logStationPlay = logStationPlay;
        this.logNamedStationPlay = logNamedStationPlay;
        this.flushNamedAnalytics = flushNamedAnalytics;
        this.clearNamedAnalytics = clearNamedAnalytics;
        this.serviceRef = serviceRef;
        this.logEvent = logEvent;
    }

    /**
     * The shared last step of the state, play-when-ready, playing and error handlers, always in
     * this order: session, published state, controls, notification.
     */
    private void announce() {
        this.updateSession.invoke();
        this.publishPlayerState.invoke();
        this.updatePlaybackControls.invoke();
        this.refreshNotification.invoke();
    }

    public final void onPlaybackStateChanged(Player player, int playbackState) {
        // playWhenReady and isPlaying are read from the player itself, since the event carries
        // only the new state.
        this.runtimeState.update(playbackState, player.getPlayWhenReady(), player.isPlaying());
        this.logEvent.invoke("PLAYER_STATE", "state=" + playbackState + ", playWhenReady=" + player.getPlayWhenReady());
        // A stream that is ready but paused takes none of these branches and goes straight to
        // announce.
        if (playbackState == Player.STATE_READY && player.getPlayWhenReady()) {
            // The stream started: the attempt counts as a success and nothing is retried any more.
            this.streamErrorState.cancelled = false;
            // run() is called directly, so this task finishes on the calling thread before the
            // equalizer is applied and before announce.
            new RadioHandoffTask(this, 0).run();
            this.applyEqualizer.invoke();
        } else if (playbackState == Player.STATE_BUFFERING && player.getPlayWhenReady()) {
            // Each buffering spell with playback requested arms the startup watchdog again.
            // Buffering while paused does not.
            this.rearmWatchdog.invoke();
        } else if (playbackState == Player.STATE_ENDED) {
            // Progress saving stops and analytics are flushed before deciding whether to move on,
            // so both happen on every end of playback.
            this.stopPodcastProgress.invoke();
            this.flushNamedAnalytics.invoke();
            // A podcast on its last episode, where canSkipNext is false, matches neither branch
            // and only announces.
            if (RadioPlaybackService2.isPodcastPlayback(this.service) && this.service.canSkipNext()) {
                // A podcast episode ended: the queue moves on to the next episode.
                this.service.playNext();
                return;
            }
            // A recording that ends is not retried either, and falls through to announce.
            if (!RadioPlaybackService2.isPodcastPlayback(this.service) && !this.service.isCurrentRecording()) {
                // A live stream never ends on its own: the connection dropped, so it is retried.
                this.service.retryFromUser();
                return;
            }
        }
        announce();
    }

    public final void onPlayWhenReadyChanged(Player player, boolean playWhenReady) {
        // Only playWhenReady comes from the event; the state and the playing flag are read from
        // the player.
        this.runtimeState.update(player.getPlaybackState(), playWhenReady, player.isPlaying());
        if (!playWhenReady) {
            // Only a pause stops the watchdog. Resuming does not arm it here; that happens when
            // the player next reports buffering with playback requested.
            this.pauseWatchdog.invoke();
        }
        announce();
    }

    public final void onIsPlayingChanged(Player player, boolean playing) {
        // Only the playing flag changes. The stored state and play-when-ready stay as they were.
        this.runtimeState.playing = playing;
        this.setPodcastPlaying.invoke(playing);
        if (playing) {
            this.applyEqualizer.invoke();
            // The equalizer is applied before progress saving starts each time playback resumes.
            this.startPodcastProgress.invoke();
        } else {
            this.stopPodcastProgress.invoke();
        }
        announce();
    }

    public final void onPlayerError(Player player, PlaybackException error) {
        // The error handler takes an ExoPlayer, so this cast requires the player passed in to be
        // one.
        RadioPlaybackService2.handlePlayerError(this.service, (ExoPlayer) player, error);
        announce();
    }

    /** Stream titles sent in-band arrive as ICY entries, "artist - title". */
    public final void onMetadata(Metadata metadata) {
        // Each ICY entry in the batch is applied separately, in order.
        for (int i = 0; i < metadata.length(); i++) {
            String title = metadata.get(i) instanceof IcyInfo ? ((IcyInfo) metadata.get(i)).title : null;
            // Entries that are not ICY, and blank or null titles, are skipped.
            if (title != null && !title.trim().isEmpty()) {
                // Only the first " - " splits the title. "Band - Song" gives a dash at 4, so the
                // title is "Song" and the artist is "Band". "A - B - C" gives "B - C" and "A".
                // With no dash, or a dash at 0, the whole text is the title and the artist is
                // empty.
                int dash = title.indexOf(" - ");
                RadioPlaybackService2.applyProbedMetadata(this.service, dash > 0 ? title.substring(dash + 3) : title, dash > 0 ? title.substring(0, dash) : "");
            }
        }
    }

    public final void onMediaItemTransition() {
        // Only the notification is refreshed. The runtime state is untouched and announce is not
        // called.
        this.refreshNotification.invoke();
    }
}
