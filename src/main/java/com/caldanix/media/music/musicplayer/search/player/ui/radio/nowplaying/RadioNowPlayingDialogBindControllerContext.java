/*
 * Groups the four inputs a bind controller needs (state, recording context, controllers and
 * actions), so they can be built elsewhere and handed over as one object. The single-argument
 * constructor of RadioNowPlayingDialogBindFragmentController unpacks it through these getters.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

public final class RadioNowPlayingDialogBindControllerContext {

    private final RadioNowPlayingDialogBindStateContext state;
    private final RadioNowPlayingDialogBindRecordingContext recording;
    private final RadioNowPlayingDialogBindControllers controllers;
    private final RadioNowPlayingDialogBindActions actions;

    public RadioNowPlayingDialogBindControllerContext(
            RadioNowPlayingDialogBindStateContext state,
            RadioNowPlayingDialogBindRecordingContext recording,
            RadioNowPlayingDialogBindControllers controllers,
            RadioNowPlayingDialogBindActions actions) {
        this.state = state;
        this.recording = recording;
        this.controllers = controllers;
        this.actions = actions;
    }

    public RadioNowPlayingDialogBindActions getActions() {
        return actions;
    }

    public RadioNowPlayingDialogBindControllers getControllers() {
        return controllers;
    }

    public RadioNowPlayingDialogBindRecordingContext getRecording() {
        return recording;
    }

    public RadioNowPlayingDialogBindStateContext getState() {
        return state;
    }
}
