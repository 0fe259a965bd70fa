/*
 * Runs the fixed sequence of steps for a radio playback service bind, and the single step for an
 * unbind. It keeps no state of its own: every piece of work is passed in as a callback or state
 * object. On connect, the service is recorded and given the player listener. Metadata, the current
 * song, playback state and the foreground entry are then refreshed before any pending requests are
 * consumed.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.playback;

import com.privelor.jukebox.RadioPlaybackService;

import org.jetbrains.annotations.NotNull;

import unnamed.PlayerStateListener;
import unnamed.RadioServiceBinding;

public final class RadioPlaybackServiceConnectionCoordinator {
    public static final RadioPlaybackServiceConnectionCoordinator INSTANCE = new RadioPlaybackServiceConnectionCoordinator();

    private RadioPlaybackServiceConnectionCoordinator() {
    }

    public static final void handleConnected(
            @NotNull RadioServiceBinding binding,
            @NotNull RadioPlaybackServiceBindingState serviceBindingState,
            @NotNull PlayerStateListener playerStateListener,
            @NotNull Runnable attachMetadataListener,
            @NotNull Runnable refreshCurrentSong,
            @NotNull Runnable syncPlaybackState,
            @NotNull RadioStringAction refreshForegroundEntry,
            @NotNull Runnable consumePendingSharedRadioRequest,
            @NotNull RadioPlaybackCallbackState callbackState,
            @NotNull Runnable startPendingPlayback
    ) {
        RadioPlaybackService service = binding.service;
        serviceBindingState.markConnected(service);
        service.setOnChangePlayerStateListener(playerStateListener);
        attachMetadataListener.run();
        refreshCurrentSong.run();
        syncPlaybackState.run();
        refreshForegroundEntry.run("service_connected");
        consumePendingSharedRadioRequest.run();
        // Pending playback starts only when the callback state reports a play request queued
        // before the bind. The force start is checked only inside that branch, so it never runs
        // without such a request.
        if (callbackState.consumePendingPlayRequestAfterBind()) {
            startPendingPlayback.run();
            if (RadioPendingPlayRequestPolicy.shouldForceStartAfterBind(service)) {
                service.forceStartCurrentStation();
            }
        }
    }

    public static final void handleDisconnected(@NotNull RadioPlaybackServiceBindingState serviceBindingState) {
        serviceBindingState.markDisconnected();
    }
}
