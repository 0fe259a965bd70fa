/*
 * Bundles the four dialog updates into one immutable value that the playback code receives as a
 * single argument. The holder only stores and returns them; when each one runs is up to the
 * caller.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.playback;

import java.util.Objects;

/**
 * What a playback state change updates in the now-playing dialog: its content, its effects, the
 * buffering feedback and the queue buttons.
 */
public final class RadioPlaybackDialogSurfaceActions {
    private final Runnable refreshDialog;
    private final Runnable scheduleDialogEffects;
    private final Runnable showBufferingFeedback;
    private final RadioQueueButtonStateAction updateQueueButtons;

    /**
     * Objects.requireNonNull rejects a null argument with NullPointerException here, so none of
     * the getters returns null.
     */
    public RadioPlaybackDialogSurfaceActions(Runnable refreshDialog, Runnable scheduleDialogEffects, Runnable showBufferingFeedback, RadioQueueButtonStateAction updateQueueButtons) {
        this.refreshDialog = Objects.requireNonNull(refreshDialog);
        this.scheduleDialogEffects = Objects.requireNonNull(scheduleDialogEffects);
        this.showBufferingFeedback = Objects.requireNonNull(showBufferingFeedback);
        this.updateQueueButtons = Objects.requireNonNull(updateQueueButtons);
    }

    public Runnable getRefreshDialog() {
        return refreshDialog;
    }

    public Runnable getScheduleDialogEffects() {
        return scheduleDialogEffects;
    }

    public Runnable getShowBufferingFeedback() {
        return showBufferingFeedback;
    }

    /**
     * This is a RadioQueueButtonStateAction rather than a Runnable like the other three, so it is
     * called through that interface.
     */
    public RadioQueueButtonStateAction getUpdateQueueButtons() {
        return updateQueueButtons;
    }
}
