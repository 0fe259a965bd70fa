/*
 * Holds the callbacks a bind pass takes from the hosting dialog: runnables for the queue dialog,
 * effect cycling, dialog refresh, lyrics search, equalizer, sleep timer and effect scheduling,
 * plus the play/pause click listener and an effect-mode provider. All fields are final and exposed
 * only through getters. RadioNowPlayingDialogBindFragmentController reads them at each bind and
 * passes them on to the coordinator.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import android.view.View;

public final class RadioNowPlayingDialogBindActions {

    private final Runnable showQueueDialog;
    private final View.OnClickListener playPauseClick;
    /**
     * Kept as a provider rather than a stored value, because the fragment controller calls get()
     * during each bind. This way every bind sees the effect mode current at that moment.
     */
    private final RadioNowPlayingDialogEffectModeProvider nowPlayingEffectMode;
    private final Runnable cycleNowPlayingEffect;
    private final Runnable refreshDialog;
    private final Runnable openLyricsSearch;
    private final Runnable openEqualizer;
    private final Runnable showSleepTimer;
    /**
     * The fragment controller passes this as the coordinator's last runnable. The coordinator runs
     * it at the end of every bind, after the effect-cycle button has been updated.
     */
    private final Runnable scheduleEffects;

    public RadioNowPlayingDialogBindActions(
            Runnable showQueueDialog,
            View.OnClickListener playPauseClick,
            RadioNowPlayingDialogEffectModeProvider nowPlayingEffectMode,
            Runnable cycleNowPlayingEffect,
            Runnable refreshDialog,
            Runnable openLyricsSearch,
            Runnable openEqualizer,
            Runnable showSleepTimer,
            Runnable scheduleEffects) {
        this.showQueueDialog = showQueueDialog;
        this.playPauseClick = playPauseClick;
        this.nowPlayingEffectMode = nowPlayingEffectMode;
        this.cycleNowPlayingEffect = cycleNowPlayingEffect;
        this.refreshDialog = refreshDialog;
        this.openLyricsSearch = openLyricsSearch;
        this.openEqualizer = openEqualizer;
        this.showSleepTimer = showSleepTimer;
        this.scheduleEffects = scheduleEffects;
    }

    public Runnable getCycleNowPlayingEffect() {
        return cycleNowPlayingEffect;
    }

    public RadioNowPlayingDialogEffectModeProvider getNowPlayingEffectMode() {
        return nowPlayingEffectMode;
    }

    public Runnable getOpenEqualizer() {
        return openEqualizer;
    }

    public Runnable getOpenLyricsSearch() {
        return openLyricsSearch;
    }

    public View.OnClickListener getPlayPauseClick() {
        return playPauseClick;
    }

    public Runnable getRefreshDialog() {
        return refreshDialog;
    }

    public Runnable getScheduleEffects() {
        return scheduleEffects;
    }

    public Runnable getShowQueueDialog() {
        return showQueueDialog;
    }

    public Runnable getShowSleepTimer() {
        return showSleepTimer;
    }
}
