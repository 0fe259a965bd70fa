/*
 * An immutable bundle of the four collaborators that the sleep-timer strip controller needs, so
 * they can be passed as one object.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.sleep;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragmentReactiveSubscriptions;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata.RadioStripSubtitleState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerViewState;

public final class RadioSleepTimerStripControllerContext {
    private final RadioFragment host;
    private final RadioMiniPlayerViewState miniPlayerViewState;
    private final RadioFragmentReactiveSubscriptions reactiveSubscriptions;
    private final RadioStripSubtitleState stripSubtitleState;

    /**
     * The parameters come in the same order as the controller's four-argument constructor, which
     * is not the order the fields are declared in.
     */
    public RadioSleepTimerStripControllerContext(RadioFragment host,
                                                 RadioFragmentReactiveSubscriptions reactiveSubscriptions,
                                                 RadioStripSubtitleState stripSubtitleState,
                                                 RadioMiniPlayerViewState miniPlayerViewState) {
        this.host = host;
        this.reactiveSubscriptions = reactiveSubscriptions;
        this.stripSubtitleState = stripSubtitleState;
        this.miniPlayerViewState = miniPlayerViewState;
    }

    public final RadioFragment getHost() {
        return host;
    }

    public final RadioMiniPlayerViewState getMiniPlayerViewState() {
        return miniPlayerViewState;
    }

    public final RadioFragmentReactiveSubscriptions getReactiveSubscriptions() {
        return reactiveSubscriptions;
    }

    public final RadioStripSubtitleState getStripSubtitleState() {
        return stripSubtitleState;
    }
}
