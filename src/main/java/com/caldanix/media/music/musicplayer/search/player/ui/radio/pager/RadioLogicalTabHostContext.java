/*
 * Wraps the radio fragment whose arguments the logical-tab code reads, and rejects null so getHost
 * always returns a fragment.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.pager;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragment;

import java.util.Objects;

public final class RadioLogicalTabHostContext {
    private final RadioFragment host;

    public RadioLogicalTabHostContext(RadioFragment host) {
        this.host = Objects.requireNonNull(host, "host");
    }

    public RadioFragment getHost() {
        return host;
    }
}
