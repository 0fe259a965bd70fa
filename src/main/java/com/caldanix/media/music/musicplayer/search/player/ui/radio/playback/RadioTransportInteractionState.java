/*
 * Tracks transport interaction for one controller: a loading flag, the last accepted click time, a
 * play-pending deadline and the direction of any navigation load. All times are
 * `SystemClock.elapsedRealtime()` values, which keep counting through sleep and are unaffected by
 * wall-clock changes.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.playback;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import unnamed.ClickDebounceDecision;

public final class RadioTransportInteractionState {
    private boolean loading;
    /**
     * Zero until the first accepted click.
     */
    private long lastActionAtMs;
    /**
     * Zero means no play is pending; otherwise this is the deadline in elapsed-realtime ms.
     */
    private long playPendingUntilMs;
    /**
     * Null means no navigation load is in progress.
     */
    private RadioDialogTransportDirection navigationLoadingDirection;

    // Rejects clicks while the host is not added, while a non-cancellable request is loading,
    // or within 350 ms of the last accepted click.
    public boolean acceptClick(
            boolean hostAdded,
            boolean loading,
            boolean cancellableLoading
    ) {
        long previousActionAtMs = lastActionAtMs;
        long now = SystemClock.elapsedRealtime();
        ClickDebounceDecision decision;
        if (!hostAdded) {
            decision = new ClickDebounceDecision(false, previousActionAtMs);
        } else if (loading && !cancellableLoading) {
            decision = new ClickDebounceDecision(false, previousActionAtMs);
        } else if (now - previousActionAtMs < 350L) {
            decision = new ClickDebounceDecision(false, previousActionAtMs);
        } else {
            decision = new ClickDebounceDecision(true, now);
        }
        // Rejected clicks keep the previous timestamp, so the 350 ms window runs from the last
        // accepted click. For example, accepted at 10000, rejected at 10200, then accepted at
        // 10400.
        lastActionAtMs = decision.lastActionAtMs;
        return decision.accepted;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        // Ending loading also ends any navigation load, so `isNavigationLoading` becomes false.
        if (!loading) {
            navigationLoadingDirection = null;
        }
    }

    public boolean isNavigationLoading() {
        return navigationLoadingDirection != null;
    }

    public boolean isPlayPendingActive() {
        long now = SystemClock.elapsedRealtime();
        // The deadline is inclusive; once it has passed, the mark is reset to zero.
        if (playPendingUntilMs > 0L && now <= playPendingUntilMs) {
            return true;
        }

        clearPlayPending();
        return false;
    }

    // A play request stays pending for up to 15 seconds.
    public void markPlayPending() {
        // A later call replaces the deadline. For example, a call at 50000 ms sets it to 65000 ms.
        playPendingUntilMs = SystemClock.elapsedRealtime() + 15000L;
    }

    public void clearPlayPending() {
        playPendingUntilMs = 0L;
    }

    public void setNavigationLoading(
            @NonNull RadioDialogTransportDirection direction,
            boolean loading
    ) {
        // Passing false clears the direction whatever direction is given.
        navigationLoadingDirection = loading ? direction : null;
    }

    public RadioDialogTransportDirection navigationLoadingDirection() {
        return navigationLoadingDirection;
    }
}
