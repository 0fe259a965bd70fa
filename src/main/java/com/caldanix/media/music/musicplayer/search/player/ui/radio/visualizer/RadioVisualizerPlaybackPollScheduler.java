/*
 * Polls playback state on a Handler about once a second while the visualizer should render. start
 * drops any queued poll and posts a new one at once, only for the primary tab when rendering is
 * allowed and the visualizer is visible. Each poll checks hostReady, then canRender, runs
 * updatePlaybackState and reposts itself while the visualizer stays visible. One shared
 * pollRunnable is the only thing posted, so stop cancels every queued poll.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.visualizer;

import android.os.Handler;

import java.util.function.BooleanSupplier;

public final class RadioVisualizerPlaybackPollScheduler {
    private static final RadioVisualizerPlaybackPollScheduler.Companion Companion = new RadioVisualizerPlaybackPollScheduler.Companion();

    private final android.os.Handler handler;
    private final java.util.function.BooleanSupplier hostReady;
    private final java.util.function.BooleanSupplier canRender;
    private final java.util.function.BooleanSupplier visualizerVisible;
    private final Runnable updatePlaybackState;
    @org.jetbrains.annotations.NotNull
    private final Runnable pollRunnable;
    private static final long PLAYBACK_POLL_MS = 1000L;

    public RadioVisualizerPlaybackPollScheduler(@org.jetbrains.annotations.NotNull android.os.Handler handler, @org.jetbrains.annotations.NotNull java.util.function.BooleanSupplier hostReady, @org.jetbrains.annotations.NotNull java.util.function.BooleanSupplier canRender, @org.jetbrains.annotations.NotNull java.util.function.BooleanSupplier visualizerVisible, @org.jetbrains.annotations.NotNull final Runnable updatePlaybackState) {
        super();

        this.handler = handler;
        this.hostReady = hostReady;
        this.canRender = canRender;
        this.visualizerVisible = visualizerVisible;
        this.updatePlaybackState = updatePlaybackState;
        // Three outcomes: host not ready ends the chain without calling stop, rendering not
        // allowed ends it through stop, otherwise the state is updated and the poll may be
        // reposted.
        this.pollRunnable = new Runnable() {
            public void run() {
                boolean ready = RadioVisualizerPlaybackPollScheduler.this.hostReady.getAsBoolean();
                if (ready) {
                    boolean renderable = RadioVisualizerPlaybackPollScheduler.this.canRender.getAsBoolean();
                    RadioVisualizerPlaybackPollScheduler scheduler;
                    if (!renderable)
                        scheduler = RadioVisualizerPlaybackPollScheduler.this;
                    else {
                        scheduler = RadioVisualizerPlaybackPollScheduler.this;
                        updatePlaybackState.run();
                        // Reposting depends only on visibility; once the visualizer is hidden the
                        // chain ends after this update and only a new start resumes it.
                        if (RadioVisualizerPlaybackPollScheduler.this.visualizerVisible.getAsBoolean())
                            RadioVisualizerPlaybackPollScheduler.this.handler.postDelayed(this, 1000L);

                        return;
                    }

                    scheduler.stop();
                }
            }
        };
    }

    /**
     * Calling stop first means repeated starts replace the queued poll instead of adding a second
     * chain.
     */
    public final void start(boolean isPrimaryTab) {
        this.stop();
        if (isPrimaryTab && this.canRender.getAsBoolean() && this.visualizerVisible.getAsBoolean())
            this.handler.post(this.pollRunnable);
    }

    public final void stop() {
        this.handler.removeCallbacks(this.pollRunnable);
    }

    public static final class Companion {
        private Companion() {
        }

    }
}
