/*
 * Groups the three contexts handed to the Now Playing dialog controller (state, recording and
 * actions), each null-checked once and then read back through getters.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import java.util.Objects;

/**
 * Groups the collaborator contexts passed into the Now Playing dialog controller.
 */
public final class RadioNowPlayingDialogControllerContext {
    private final RadioNowPlayingDialogStateContext state;
    private final RadioNowPlayingDialogRecordingContext recording;
    private final RadioNowPlayingDialogActions actions;

    public RadioNowPlayingDialogControllerContext(
            RadioNowPlayingDialogStateContext state,
            RadioNowPlayingDialogRecordingContext recording,
            RadioNowPlayingDialogActions actions
    ) {
        // A null throws NullPointerException naming the parameter, such as "recording", so every
        // getter returns a non-null context.
        this.state = Objects.requireNonNull(state, "state");
        this.recording = Objects.requireNonNull(recording, "recording");
        this.actions = Objects.requireNonNull(actions, "actions");
    }

    public RadioNowPlayingDialogStateContext getState() {
        return state;
    }

    public RadioNowPlayingDialogRecordingContext getRecording() {
        return recording;
    }

    public RadioNowPlayingDialogActions getActions() {
        return actions;
    }
}
