package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.media3.exoplayer.ExoPlayer;

import com.privelor.jukebox.RadioPlaybackService2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Fades the radio player out when the sleep timer ends: the volume drops by 0.05 every 200 ms, and
 * at silence playback is paused and the volume restored.
 */
public final class FadeController {
    public final CoroutineScope scope;
    public final SleepPauseState fade;
    public final PlaybackRuntimeState playbackRuntimeState;
    /** Supplies the player whose volume is faded. */
    public final ActionCallback2 service;
    public final ServiceStep onFaded;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The sleep timer's completion job (SleepTimerController), or null. */
    public kotlinx.coroutines.Job job;
    private final Runnable stepTask = this::step;

    public FadeController(CoroutineScope scope, SleepPauseState fade, PlaybackRuntimeState playbackRuntimeState,
            ActionCallback2 service, ServiceStep onFaded) {
        this.scope = scope;
        this.fade = fade;
        this.playbackRuntimeState = playbackRuntimeState;
        this.service = service;
        this.onFaded = onFaded;
    }

    /** Starts the fade unless one runs already; while nothing plays, playback is just paused. */
    public final void start() {
        if (this.fade.running) {
            return;
        }
        if (!this.playbackRuntimeState.playWhenReady) {
            this.onFaded.invoke();
            return;
        }
        this.fade.running = true;
        this.fade.active = true;
        this.handler.postDelayed(this.stepTask, 200L);
    }

    /** One fade step; at silence playback is paused and the volume restored. */
    public final void step() {
        if (!this.fade.running) {
            return;
        }
        ExoPlayer player = RadioPlaybackService2.getPlayer(this.service.service);
        float volume = Math.max(0f, this.fade.volume - 0.05f);
        this.fade.volume = volume;
        if (player != null) {
            player.setVolume(volume);
        }
        if (volume > 0f) {
            this.handler.postDelayed(this.stepTask, 200L);
            return;
        }
        this.onFaded.invoke();
        cancel(true);
    }

    /** Stops the fade and puts the volume back to full. */
    public final void cancel(boolean restoreVolume) {
        this.handler.removeCallbacks(this.stepTask);
        this.fade.running = false;
        this.fade.volume = 1.0f;
        if (restoreVolume) {
            ExoPlayer player = RadioPlaybackService2.getPlayer(this.service.service);
            if (player != null) {
                player.setVolume(1.0f);
            }
        }
    }
}
