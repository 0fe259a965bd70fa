/*
 * Bundles the five recording collaborators handed to one Now Playing dialog bind into a single
 * immutable holder: the recording dialog state, the repeat and seek controllers, the discovery
 * hint UI controller and the recording dialog fragment controller. Each is fixed at construction
 * and read back only through a getter. There are no setters or other logic, so a bind reads these
 * collaborators from here instead of taking five separate parameters.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.recording.RadioRecordingDialogFragmentController;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.recording.RadioRecordingDialogState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.recording.RadioRecordingDiscoveryHintUiController;

import java.util.Objects;

/**
 * Named recording collaborators for one Now Playing dialog bind.
 */
public final class RadioNowPlayingDialogBindRecordingContext {
    /**
     * All five fields are final and assigned once in the constructor; the holder keeps the very
     * instances it was given and does not own or replace them afterwards.
     */
    private final RadioRecordingDialogState recordingDialogState;
    private final RadioNowPlayingRecordingRepeatController recordingRepeatController;
    private final RadioNowPlayingRecordingSeekController recordingSeekController;
    private final RadioRecordingDiscoveryHintUiController discoveryHintUiController;
    private final RadioRecordingDialogFragmentController recordingDialogController;

    public RadioNowPlayingDialogBindRecordingContext(
            RadioRecordingDialogState recordingDialogState,
            RadioNowPlayingRecordingRepeatController recordingRepeatController,
            RadioNowPlayingRecordingSeekController recordingSeekController,
            RadioRecordingDiscoveryHintUiController discoveryHintUiController,
            RadioRecordingDialogFragmentController recordingDialogController
    ) {
        // Each argument is checked in declaration order with Objects.requireNonNull, so a null
        // throws NullPointerException with the parameter name as its message, for example
        // "recordingSeekController", and no getter below can return null.
        this.recordingDialogState = Objects.requireNonNull(recordingDialogState, "recordingDialogState");
        this.recordingRepeatController = Objects.requireNonNull(recordingRepeatController, "recordingRepeatController");
        this.recordingSeekController = Objects.requireNonNull(recordingSeekController, "recordingSeekController");
        this.discoveryHintUiController = Objects.requireNonNull(discoveryHintUiController, "discoveryHintUiController");
        this.recordingDialogController = Objects.requireNonNull(recordingDialogController, "recordingDialogController");
    }

    public RadioRecordingDialogState getRecordingDialogState() {
        return recordingDialogState;
    }

    public RadioNowPlayingRecordingRepeatController getRecordingRepeatController() {
        return recordingRepeatController;
    }

    public RadioNowPlayingRecordingSeekController getRecordingSeekController() {
        return recordingSeekController;
    }

    public RadioRecordingDiscoveryHintUiController getDiscoveryHintUiController() {
        return discoveryHintUiController;
    }

    public RadioRecordingDialogFragmentController getRecordingDialogController() {
        return recordingDialogController;
    }
}
