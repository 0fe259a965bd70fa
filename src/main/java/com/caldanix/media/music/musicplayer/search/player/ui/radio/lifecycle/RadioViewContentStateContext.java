/*
 * Gathers four content state holders (visualizer, mini player, engagement promo and metadata) into
 * one object for Radio view code. It stores references, not copies, and performs no checks. The
 * engagement promo holder is the one both lifecycle coordinators query with getManager, and they
 * handle a null manager by skipping the manager work.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.engagement.RadioEngagementPromoState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata.RadioMetadataState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerViewState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.visualizer.RadioVisualizerState;

/** Immutable content-state context for Radio views. */
public final class RadioViewContentStateContext {
    private final RadioVisualizerState visualizerState;
    private final RadioMiniPlayerViewState miniPlayerViewState;
    private final RadioEngagementPromoState engagementPromoState;
    private final RadioMetadataState metadataState;

    /**
     * Argument types all differ, so a misordered call fails to compile.
     */
    public RadioViewContentStateContext(RadioVisualizerState visualizerState, RadioMiniPlayerViewState miniPlayerViewState, RadioEngagementPromoState engagementPromoState, RadioMetadataState metadataState) {
        this.visualizerState = visualizerState;
        this.miniPlayerViewState = miniPlayerViewState;
        this.engagementPromoState = engagementPromoState;
        this.metadataState = metadataState;
    }

    public final RadioEngagementPromoState getEngagementPromoState() {
        return this.engagementPromoState;
    }

    public final RadioMetadataState getMetadataState() {
        return this.metadataState;
    }

    public final RadioMiniPlayerViewState getMiniPlayerViewState() {
        return this.miniPlayerViewState;
    }

    public final RadioVisualizerState getVisualizerState() {
        return this.visualizerState;
    }
}
