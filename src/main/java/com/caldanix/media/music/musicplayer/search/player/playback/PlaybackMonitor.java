/*
 * Polls the active local playback client on the main thread and passes position updates to two
 * listener sets at different rates. Adding a listener starts the loop through ensureTicking. Each
 * tick reads one snapshot, sends progress as a fraction of the duration and current time in
 * milliseconds, then posts itself again 16 ms later while any listener remains. Removing the last
 * listener, or a tick that finds both sets empty, ends the loop through the shared ticking flag.
 * getInstance creates the single instance on its first call.
 */
package com.caldanix.media.music.musicplayer.search.player.playback;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class PlaybackMonitor {

    private static final long TICK_INTERVAL_MS = 16L; // ~60fps tick
    /**
     * The throttles are measured against tick times, so with 16 ms ticks progress fires about
     * every second tick and current time (150 ms) about every tenth tick, at 160 ms.
     */
    private static final long PROGRESS_INTERVAL_MS = 32L; // ~30fps progress
    private static final long CURRENT_TIME_INTERVAL_MS = 150L;

    private static PlaybackMonitor instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The client is looked up once, when the singleton is built, not on each tick.
     */
    private final LocalPlaybackClient playbackClient = LocalPlaybackClients.getActive();

    /**
     * Copy-on-write sets let a listener add or remove itself inside a callback without breaking
     * the loop over the set, and adding the same listener twice keeps one entry.
     */
    private final Set<ProgressListener> progressListeners = new CopyOnWriteArraySet<>();
    private final Set<CurrentTimeListener> currentTimeListeners = new CopyOnWriteArraySet<>();

    /**
     * Set to zero when ticking starts, and uptime is far above 32 ms, so the first tick dispatches
     * at once.
     */
    private long lastProgressDispatchMs;

    private long lastCurrentTimeDispatchMs;
    private boolean ticking;

    public interface ProgressListener {
        void onProgress(float progress);
    }
    public interface CurrentTimeListener {
        void onCurrentTime(long currentTime);
    }

    public static PlaybackMonitor getInstance() {
        if (instance == null)
            instance = new PlaybackMonitor();
        return instance;
    }

    private PlaybackMonitor() {
    }

    /**
     * The flag stops a second runnable from being posted while one is already queued, which would
     * double the tick rate.
     */
    private void ensureTicking() {
        if (ticking)
            return;
        ticking = true;
        lastProgressDispatchMs = 0L;
        lastCurrentTimeDispatchMs = 0L;
        handler.post(tickRunnable);
    }

    /**
     * The pending tick is only cancelled when both sets are empty, so removing one kind of
     * listener keeps the other kind updated.
     */
    private void stopIfIdle() {
        if (progressListeners.isEmpty() && currentTimeListeners.isEmpty()) {
            ticking = false;
            handler.removeCallbacks(tickRunnable);
        }
    }

    private final Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            // Covers a tick that runs after ticking has been cleared, so it neither dispatches nor
            // posts itself again.
            if (!ticking)
                return;

            LocalPlaybackSnapshot snapshot = playbackClient.snapshot();
            // With no current item nothing is sent and the timestamps stay unchanged, but the loop
            // keeps running.
            if (snapshot.getCurrentItem() != null) {
                long nowMs = SystemClock.uptimeMillis();
                long position = snapshot.getPositionMs();

                if (!progressListeners.isEmpty()
                        && nowMs - lastProgressDispatchMs >= PROGRESS_INTERVAL_MS) {
                    long duration = snapshot.getDurationMs();
                    // For example, position 45000 and duration 180000 give 0.25. A zero or
                    // negative duration skips the callback, yet the timestamp below still
                    // advances, so the next try waits a full interval.
                    if (duration > 0) {
                        float progress = position / (float) duration;
                        for (ProgressListener listener : progressListeners)
                            listener.onProgress(progress);
                    }
                    lastProgressDispatchMs = nowMs;
                }

                if (!currentTimeListeners.isEmpty()
                        && nowMs - lastCurrentTimeDispatchMs >= CURRENT_TIME_INTERVAL_MS) {
                    for (CurrentTimeListener listener : currentTimeListeners)
                        listener.onCurrentTime(position);
                    lastCurrentTimeDispatchMs = nowMs;
                }
            }

            // stopTicking only clears the flag. Returning before postDelayed ends the chain, and
            // the next add restarts it.
            if (progressListeners.isEmpty() && currentTimeListeners.isEmpty()) {
                stopTicking();
                return;
            }

            handler.postDelayed(this, TICK_INTERVAL_MS);
        }
    };

    private void stopTicking() {
        ticking = false;
    }

    public void addProgressListener(ProgressListener listener) {
        progressListeners.add(listener);
        ensureTicking();
    }

    public void addCurrentTimeListener(CurrentTimeListener listener) {
        currentTimeListeners.add(listener);
        ensureTicking();
    }

    public void removeProgressListener(ProgressListener listener) {
        progressListeners.remove(listener);
        stopIfIdle();
    }

    public void removeCurrentTimeListener(CurrentTimeListener listener) {
        currentTimeListeners.remove(listener);
        stopIfIdle();
    }
}
