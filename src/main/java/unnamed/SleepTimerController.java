/*
 * Runs the sleep timer for playback: it resets the fade volume, reacts to an elapsed timer and
 * starts the timer coroutine, all through the shared FadeController and SleepPauseState. The
 * FadeController keeps a single job slot for that coroutine, and restoreVolume and
 * launchSleepTimer both cancel whatever job is there before going on. Whether a timer is running
 * is read from the SleepTimer singleton.
 */
package unnamed;

import kotlinx.coroutines.Job;
import androidx.media3.exoplayer.ExoPlayer;

import com.privelor.jukebox.RadioPlaybackService2;

public final class SleepTimerController {

    public final CachedStrings appCoroutineScope;
    public final SleepPauseState sleepTimerState;
    public final BroadcastAction settings;
    public final ScreenStateHolder playerHolder;
    public FadeController sleepTimerJobHolder;
    /** Whether a podcast episode plays, so that an elapsed timer waits for its end. */
    public final kotlin.jvm.functions.Function0<Boolean> isEpisodePlaying =
            () -> RadioPlaybackService2.getCurrentPodcastEpisode(this.sleepTimerJobHolder.service.service) != null;

    public SleepTimerController(SleepPauseState fadeState, CachedStrings cachedStrings, BroadcastAction unusedSettings, BroadcastAction settings, ScreenStateHolder screenStateHolder, FadeController jobHolder) {
        this.sleepTimerState = fadeState;
        this.appCoroutineScope = cachedStrings;
        this.settings = settings;
        this.playerHolder = screenStateHolder;
        this.sleepTimerJobHolder = jobHolder;
    }

    public final void restoreVolume(boolean applyToPlayer) {
        FadeController jobHolder = this.sleepTimerJobHolder;
        Job job = jobHolder.job;
        if (job != null) {
            job.cancel(null);
        }
        jobHolder.job = null;
        SleepPauseState fadeState = jobHolder.fade;
        // The fade is cleared and the volume set back to 1.0 even when applyToPlayer is false; the
        // player is touched only when asked and only when one exists.
        fadeState.active = false;
        fadeState.volume = 1.0f;
        if (applyToPlayer) {
            ExoPlayer player = RadioPlaybackService2.getPlaybackPlayer(jobHolder.service.service);
            if (player != null) {
                player.setVolume(1.0f);
            }
        }
    }

    public final void onTimerExpired(String reason) {
        // The name of the CachedStrings held in appCoroutineScope is logged as the station.
        Logger2.logConcat("SLEEP_TIMER_COMPLETE reason=", reason, " station=", this.appCoroutineScope.name, "RADIO_CONTEXT");
        // Local state is marked stopped and the singleton timer cancelled before a new coroutine
        // is launched with the same reason.
        this.sleepTimerState.running = false;
        SleepTimer.getInstance().cancel();
        launchSleepTimer(reason);
    }

    public final void launchSleepTimer(String reason) {
        FadeController jobHolder = this.sleepTimerJobHolder;
        String stationName = this.appCoroutineScope.name;
        Job job = jobHolder.job;
        // Cancelling first means a second call replaces the running coroutine rather than adding
        // another one.
        if (job != null) {
            job.cancel(null);
        }
        jobHolder.job = CoroutineLauncher.launch(
                jobHolder.scope, null, null, new RadioGenreCoroutine(jobHolder, reason, stationName, null, 5), 3
        );
    }

    /** After a restart of the service, a sleep timer that was running goes on. */
    public final void resumeTimer() {
        SleepTimer timer = SleepTimer.getInstance();
        // Only ever sets running to true; a stopped timer leaves the flag as it is.
        if (timer.isRunning()) {
            this.sleepTimerState.running = true;
        }
    }
}
