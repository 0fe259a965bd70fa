/*
 * Holds three now-playing callbacks: refreshing the dialog, scheduling now-playing effects, and
 * consuming a pending shared radio request. The set forms the nowPlaying part of
 * RadioLifecyclePlaybackActions.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle;

public final class RadioLifecycleNowPlayingPlaybackActions {
    private final Runnable refreshNowPlayingDialog;
    private final Runnable scheduleNowPlayingEffects;
    /**
     * The getter returns the same Runnable on every call; whether running it twice is harmless
     * depends on the callback itself.
     */
    private final Runnable consumePendingSharedRadioRequest;

    public RadioLifecycleNowPlayingPlaybackActions(
            Runnable refreshNowPlayingDialog,
            Runnable scheduleNowPlayingEffects,
            Runnable consumePendingSharedRadioRequest
    ) {
        if (refreshNowPlayingDialog == null) throw new NullPointerException("refreshNowPlayingDialog");
        if (scheduleNowPlayingEffects == null) throw new NullPointerException("scheduleNowPlayingEffects");
        if (consumePendingSharedRadioRequest == null) throw new NullPointerException("consumePendingSharedRadioRequest");
        this.refreshNowPlayingDialog = refreshNowPlayingDialog;
        this.scheduleNowPlayingEffects = scheduleNowPlayingEffects;
        this.consumePendingSharedRadioRequest = consumePendingSharedRadioRequest;
    }

    public Runnable getConsumePendingSharedRadioRequest() { return consumePendingSharedRadioRequest; }

    public Runnable getRefreshNowPlayingDialog() { return refreshNowPlayingDialog; }

    public Runnable getScheduleNowPlayingEffects() { return scheduleNowPlayingEffects; }
}
