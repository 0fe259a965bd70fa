/*
 * Gathers the queue navigation state with its pager and playback action holders into one immutable
 * bundle.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.queue;

public final class RadioQueueNavigationControllerContext {
    private final RadioQueueNavigationStateContext state;
    private final RadioQueueNavigationPagerActions pagerActions;
    private final RadioQueueNavigationPlaybackActions playbackActions;

    /**
     * The three references are stored without null checks and exposed only through getters. The
     * final fields keep them from being swapped after construction.
     */
    public RadioQueueNavigationControllerContext(RadioQueueNavigationStateContext state, RadioQueueNavigationPagerActions pagerActions, RadioQueueNavigationPlaybackActions playbackActions) {
        this.state = state;
        this.pagerActions = pagerActions;
        this.playbackActions = playbackActions;
    }

    public final RadioQueueNavigationStateContext getState() {
        return this.state;
    }

    public final RadioQueueNavigationPagerActions getPagerActions() {
        return this.pagerActions;
    }

    public final RadioQueueNavigationPlaybackActions getPlaybackActions() {
        return this.playbackActions;
    }
}
