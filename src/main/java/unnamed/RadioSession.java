/*
 * Guards radio playback with two main-thread timers on one Handler: a buffering watchdog and a
 * skip timeout. Arming the watchdog takes a new token from the shared runtime state and records
 * the current station name. When it fires, those recorded values go to two BufferingTimeoutHandler
 * instances. The skip timeout records the station in radioState, marks it active and later runs
 * TaskRunnable5 case 22. stop cancels both timers, and reset also clears radioState; each timer
 * reads its delay from timeoutMs when it is posted.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.RadioPlaybackService2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The radio service's watchdogs: one for a station that keeps buffering after it was started, and
 * one for a station the user skipped to that does not start. Either retries the station, then falls
 * back to refreshing its stream, skipping it, or stopping with an error (DispatchRunnable8 case 8,
 * BufferingTimeoutHandler and TaskRunnable5 case 22).
 */
public final class RadioSession {
    public final CoroutineScope scope;
    public final RadioPlaybackService2 player;
    public final SessionComponent stationIdSource;
    public final SessionComponent streamState;
    public final PlaybackRuntimeState runtime;
    public final CachedStrings station;
    public final PlaybackNavigationState navigation;
    public final NavigationSkipState radioState;
    public final UserSkipState requests;
    public final StatusFlags pauseState;
    public final RetryState retryCounts;
    public final CancellationFlag dispatcher;
    public final StationPlaybackTracker namedTracker;
    public final SessionComponent sessionB;
    public final SessionComponent currentStation;
    public final JukeboxCommandDispatcher sessionC;
    public final SessionComponent sessionD;
    public final SelectionAction sessionE;
    public final Check2 sessionF;
    public final Check2 sessionG;
    public final JukeboxCommandDispatcher sessionH;
    public final SessionComponent sessionI;
    /**
     * Supplies the delay for both timers and is read at each post, so a changed value applies from
     * the next arm or schedule.
     */
    public final ValueSupplier3 timeoutMs;
    public final ValueSupplier3 sessionK;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The stream title probe's generation (TaskRunnable3 13, which no code of the program builds). */
    public final UrlBuilder urlState = new UrlBuilder();
    /** The watchdog token of the last long buffering reported, so each is reported once. */
    public long lastReportedToken = -1L;
    /**
     * Copy of runtime.watchdogToken taken at arm time; the timeout handlers receive this recorded
     * value together with armedStationId rather than reading the live fields.
     */
    private long armedToken;
    private String armedStationId = "";
    /**
     * Kept as one Runnable instance so removeCallbacks can match the pending post; a fresh method
     * reference per call would not match and would leave the old timer running.
     */
    private final Runnable bufferTimeout = this::onBufferTimeout;
    /**
     * The same single instance is posted and removed, which keeps at most one skip timeout
     * pending.
     */
    private final Runnable skipTimeout = new TaskRunnable5(22, this);

    public RadioSession(CoroutineScope scope, RadioPlaybackService2 player, SessionComponent stationIdSource, SessionComponent streamState,
            PlaybackRuntimeState runtime, CachedStrings station, PlaybackNavigationState navigation, NavigationSkipState radioState,
            UserSkipState requests, StatusFlags pauseState, RetryState retryCounts, CancellationFlag dispatcher,
            StationPlaybackTracker namedTracker, SessionComponent sessionB, SessionComponent currentStation, JukeboxCommandDispatcher sessionC,
            SessionComponent sessionD, SelectionAction sessionE, Check2 sessionF, Check2 sessionG, JukeboxCommandDispatcher sessionH,
            SessionComponent sessionI, ValueSupplier3 timeoutMs, ValueSupplier3 sessionK) {
        this.scope = scope;
        this.player = player;
        this.stationIdSource = stationIdSource;
        this.streamState = streamState;
        this.runtime = runtime;
        this.station = station;
        this.navigation = navigation;
        this.radioState = radioState;
        this.requests = requests;
        this.pauseState = pauseState;
        this.retryCounts = retryCounts;
        this.dispatcher = dispatcher;
        this.namedTracker = namedTracker;
        this.sessionB = sessionB;
        this.currentStation = currentStation;
        this.sessionC = sessionC;
        this.sessionD = sessionD;
        this.sessionE = sessionE;
        this.sessionF = sessionF;
        this.sessionG = sessionG;
        this.sessionH = sessionH;
        this.sessionI = sessionI;
        this.timeoutMs = timeoutMs;
        this.sessionK = sessionK;
    }

    private long delayMs() {
        // The supplier returns a boxed value; any Number is accepted and narrowed to long
        // milliseconds.
        return ((Number) this.timeoutMs.invoke()).longValue();
    }

    /** Watches the station that starts buffering now; a new arm replaces an older one. */
    public final void armStartupBufferWatchdog() {
        // Dropping the pending post first means re-arming restarts the full delay instead of
        // adding a second timer.
        this.handler.removeCallbacks(this.bufferTimeout);
        // A fresh token per arm: armed at 4 and re-armed, the new watch carries 5, and
        // runtime.watchdogToken no longer equals 4.
        this.runtime.watchdogToken++;
        this.armedToken = this.runtime.watchdogToken;
        // A missing station name is recorded as the empty string.
        this.armedStationId = this.station.name == null ? "" : this.station.name;
        this.handler.postDelayed(this.bufferTimeout, delayMs());
    }

    public final void cancelStartupBufferWatchdog() {
        this.handler.removeCallbacks(this.bufferTimeout);
    }

    private void onBufferTimeout() {
        // The handler built with 1 runs before the one built with 0, and both get the same token
        // and station id.
        new BufferingTimeoutHandler(this, 1).onBufferTimeout(this.armedToken, this.armedStationId);
        new BufferingTimeoutHandler(this, 0).onBufferTimeout(this.armedToken, this.armedStationId);
    }

    public final void start() {
        armStartupBufferWatchdog();
    }

    public final void restart() {
        armStartupBufferWatchdog();
    }

    public final void stop() {
        // Cancels the buffering watchdog and then the skip timeout, so after stop neither timer is
        // pending.
        cancelStartupBufferWatchdog();
        cancelTimeout();
    }

    public final void startWatchdog() {
        start();
    }

    public final void stopWatchdog() {
        stop();
    }

    public final void cancelTimeout() {
        // Logs only when a skip timeout was marked active; clearing happens either way.
        if (this.radioState.active) {
            AppLog.d("RADIO_CONTEXT", "CANCELLED_TIMEOUT");
        }
        clearTimeout();
    }

    public final void clearTimeout() {
        this.handler.removeCallbacks(this.skipTimeout);
        // Clearing active marks that no skip timeout is pending.
        this.radioState.active = false;
    }

    public final void reset() {
        stop();
        // radioState is reset only after both timers are removed.
        this.radioState.reset();
    }

    /** Watches the station the user skipped to; it is retried once if it has not started in time. */
    public final void scheduleTimeout() {
        // A new schedule replaces any pending skip timeout rather than adding to it.
        this.handler.removeCallbacks(this.skipTimeout);
        String stationId = this.station.name == null ? "" : this.station.name;
        this.radioState.stationId = stationId;
        this.radioState.active = true;
        // Each newly watched station starts with its retried flag cleared.
        this.radioState.retried = false;
        this.handler.postDelayed(this.skipTimeout, delayMs());
        // The log reports playbackToken, not the watchdog token.
        AppLog.d("RADIO_CONTEXT", "TIMEOUT_SCHEDULED token=" + this.runtime.playbackToken + " station=" + stationId);
    }
}
