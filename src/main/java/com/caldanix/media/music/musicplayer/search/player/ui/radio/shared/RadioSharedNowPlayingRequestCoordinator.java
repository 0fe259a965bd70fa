/*
 * Static, process-wide store for one pending shared now-playing request plus a weak reference to
 * the radio fragment able to serve it. request() records the target, station and time, resets the
 * retry count and returns the active host, which may be null; a new request overwrites the
 * previous one. Consumers call canConsume first, bound retries with retryIfBelow and reset
 * everything with clear().
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.shared;

import android.os.SystemClock;
import android.view.View;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.SharedNowPlayingRequestTarget;
import com.privelor.jukebox.model.Station;

import java.lang.ref.WeakReference;

import androidx.lifecycle.Lifecycle;

public final class RadioSharedNowPlayingRequestCoordinator {
    public static final RadioSharedNowPlayingRequestCoordinator INSTANCE = new RadioSharedNowPlayingRequestCoordinator();

    private RadioSharedNowPlayingRequestCoordinator() {
    }

    /**
     * Weak, so registration does not keep the fragment alive; activeHost() may then return null.
     */
    private static WeakReference<RadioFragment> activeHost = new WeakReference<>(null);
    private static boolean pendingDialogRequest;
    private static long pendingRequestedAtMs;
    private static int pendingPodcastRetries;
    private static SharedNowPlayingRequestTarget pendingTarget = SharedNowPlayingRequestTarget.AUTO;
    private static Station pendingRadioStation;
    private static final long MAX_PENDING_REQUEST_AGE_MS = 30_000L;

    public static final void register(RadioFragment host) {
        activeHost = new WeakReference<>(host);
    }

    /** The registered (resumed) radio screen, or null. */
    public static final RadioFragment activeHost() {
        return activeHost.get();
    }

    public static final void unregister(RadioFragment host) {
        if (activeHost.get() == host) {
            activeHost = new WeakReference<>(null);
        }
    }

    public static final RadioFragment request(SharedNowPlayingRequestTarget target, Station radioStation) {
        pendingDialogRequest = true;
        pendingRequestedAtMs = SystemClock.elapsedRealtime();
        pendingPodcastRetries = 0;
        pendingTarget = target;
        pendingRadioStation = radioStation;
        return activeHost.get();
    }

    public static final void clear() {
        pendingDialogRequest = false;
        pendingRequestedAtMs = 0L;
        pendingPodcastRetries = 0;
        pendingTarget = SharedNowPlayingRequestTarget.AUTO;
        pendingRadioStation = null;
    }

    public static final boolean hasPendingRequest() {
        return pendingDialogRequest;
    }

    public static final boolean canConsume(boolean isResumed, View rootView, Lifecycle lifecycle) {
        // Expiry is checked only while a request is pending, and an expired request is cleared
        // here so later calls see none.
        if (pendingDialogRequest && INSTANCE.isPendingRequestExpired()) {
            clear();
            return false;
        }
        // lifecycle is dereferenced last, so it must be non-null whenever the earlier checks pass.
        return pendingDialogRequest
                && isResumed
                && rootView != null
                && lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    /**
     * With maxRetries 12, counts 0 to 11 each allow a retry and increment, so the 13th call for
     * one request returns false and leaves the count at 12.
     */
    public static final boolean retryIfBelow(int maxRetries) {
        if (pendingPodcastRetries >= maxRetries) {
            return false;
        }
        pendingPodcastRetries += 1;
        return true;
    }

    public static final SharedNowPlayingRequestTarget pendingTarget() {
        return pendingTarget;
    }

    public static final Station pendingRadioStation() {
        return pendingRadioStation;
    }

    private final boolean isPendingRequestExpired() {
        long requestedAt = pendingRequestedAtMs;
        // A zero time, as left by clear(), counts as expired.
        if (requestedAt <= 0L) {
            return true;
        }
        // Example: requested at 100000 ms, the age of 30000 at 130000 is still valid; at 130001
        // the age of 30001 expires it.
        long age = SystemClock.elapsedRealtime() - requestedAt;
        return age > MAX_PENDING_REQUEST_AGE_MS;
    }
}
