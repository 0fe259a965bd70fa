/*
 * Immutable holder that carries the host Fragment as one value, set once in the constructor and
 * only read back.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.shared;

import androidx.fragment.app.Fragment;


public final class RadioSharedMiniPodcastHostContext {

    public RadioSharedMiniPodcastHostContext(Fragment host) {
        this.host = host;
    }

    private final Fragment host;

    public final Fragment getHost() {
        return this.host;
    }
}
