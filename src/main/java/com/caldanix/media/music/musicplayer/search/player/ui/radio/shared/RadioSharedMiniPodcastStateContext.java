/*
 * Immutable holder for the mini player view state; it keeps the reference it is given, so readers
 * share that same state object with whoever built it.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.shared;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerViewState;

public final class RadioSharedMiniPodcastStateContext {

    public RadioSharedMiniPodcastStateContext(RadioMiniPlayerViewState miniPlayerViewState) {
        this.miniPlayerViewState = miniPlayerViewState;
    }

    private final RadioMiniPlayerViewState miniPlayerViewState;

    public final RadioMiniPlayerViewState getMiniPlayerViewState() {
        return this.miniPlayerViewState;
    }
}
