package com.caldanix.media.music.musicplayer.search.player.ui.radio.shared;

import unnamed.PodcastHostFragment;

/**
 * Holds the podcast host fragment given at construction. The reference is final, so a new host
 * needs a new context.
 */
public final class RadioSharedMiniPodcastHostContext {

    public RadioSharedMiniPodcastHostContext(PodcastHostFragment host) {
        this.host = host;
    }

    private final PodcastHostFragment host;

    public final PodcastHostFragment getHost() {
        return this.host;
    }
}
