/*
 * Pairs the visualizer state and metadata state that the now-playing dialog needs, rejecting null
 * for either at construction.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import androidx.annotation.NonNull;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata.RadioMetadataState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.visualizer.RadioVisualizerState;

import java.util.Objects;

public final class RadioNowPlayingDialogVisualContext {
    /**
     * The getter returns this same reference each time; no copy is made.
     */
    @NonNull
    private final RadioVisualizerState visualizerState;

    /**
     * Follows the same rule as the visualizer state: required, fixed, and handed out as-is.
     */
    @NonNull
    private final RadioMetadataState metadataState;

    public RadioNowPlayingDialogVisualContext(@NonNull RadioVisualizerState visualizerState, @NonNull RadioMetadataState metadataState) {
        this.visualizerState = Objects.requireNonNull(visualizerState);
        this.metadataState = Objects.requireNonNull(metadataState);
    }

    @NonNull
    public RadioVisualizerState getVisualizerState() {
        return visualizerState;
    }

    @NonNull
    public RadioMetadataState getMetadataState() {
        return metadataState;
    }
}
