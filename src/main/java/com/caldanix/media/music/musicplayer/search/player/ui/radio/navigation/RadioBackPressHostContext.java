/*
 * Holds the radio fragment that hosts back-press handling and the tag used for its BACK_TRACE log
 * lines.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.navigation;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragment;

public final class RadioBackPressHostContext {
    private final RadioFragment host;
    private final String tag;

    public RadioBackPressHostContext(RadioFragment host, String tag) {
        this.host = host;
        this.tag = tag;
    }

    public final RadioFragment getHost() {
        return this.host;
    }

    public final String getTag() {
        return this.tag;
    }
}
