/*
 * Immutable pair of the visualizer controller and the recording discovery hint controller, handed
 * together to the fragment-create step; each getter returns the stored reference.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle;

import androidx.annotation.NonNull;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.recording.RadioRecordingDiscoveryHintController;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.visualizer.RadioVisualizerFragmentController;

public final class RadioFragmentCreateCollaborators {
    @NonNull
    private final RadioVisualizerFragmentController visualizerController;
    @NonNull
    private final RadioRecordingDiscoveryHintController recordingDiscoveryHintController;

    /**
     * Stores both controllers as given; nothing is checked or called here, so any setup they need
     * has to happen in the code that builds or uses this holder.
     */
    public RadioFragmentCreateCollaborators(
            @NonNull RadioVisualizerFragmentController visualizerController,
            @NonNull RadioRecordingDiscoveryHintController recordingDiscoveryHintController) {
        this.visualizerController = visualizerController;
        this.recordingDiscoveryHintController = recordingDiscoveryHintController;
    }

    @NonNull
    public final RadioRecordingDiscoveryHintController getRecordingDiscoveryHintController() {
        return recordingDiscoveryHintController;
    }

    @NonNull
    public final RadioVisualizerFragmentController getVisualizerController() {
        return visualizerController;
    }
}
