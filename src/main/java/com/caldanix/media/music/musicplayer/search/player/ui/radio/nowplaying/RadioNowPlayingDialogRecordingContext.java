/*
 * Bundles the three recording-related controllers used by the radio Now Playing dialog into one
 * immutable holder, so callers pass a single object instead of three. Each controller is stored
 * once by the constructor and handed back unchanged by its getter. The holder does no work of its
 * own and keeps no other state.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import androidx.annotation.NonNull;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.recording.RadioRecordingDialogFragmentController;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.recording.RadioRecordingDiscoveryHintUiController;

/**
 * Фасад recording-компонентов для radio Now Playing dialog.
 */
public final class RadioNowPlayingDialogRecordingContext {

    @NonNull
    private final RadioNowPlayingRecordingRepeatController recordingRepeatController;
    @NonNull
    private final RadioRecordingDialogFragmentController recordingDialogController;
    @NonNull
    private final RadioRecordingDiscoveryHintUiController recordingDiscoveryHintUiController;

    public RadioNowPlayingDialogRecordingContext(
            @NonNull RadioNowPlayingRecordingRepeatController recordingRepeatController,
            @NonNull RadioRecordingDialogFragmentController recordingDialogController,
            @NonNull RadioRecordingDiscoveryHintUiController recordingDiscoveryHintUiController
    ) {
        this.recordingRepeatController = recordingRepeatController;
        this.recordingDialogController = recordingDialogController;
        this.recordingDiscoveryHintUiController = recordingDiscoveryHintUiController;
    }

    @NonNull
    public final RadioNowPlayingRecordingRepeatController getRecordingRepeatController() {
        return recordingRepeatController;
    }

    @NonNull
    public final RadioRecordingDialogFragmentController getRecordingDialogController() {
        return recordingDialogController;
    }

    @NonNull
    public final RadioRecordingDiscoveryHintUiController getRecordingDiscoveryHintUiController() {
        return recordingDiscoveryHintUiController;
    }
}
