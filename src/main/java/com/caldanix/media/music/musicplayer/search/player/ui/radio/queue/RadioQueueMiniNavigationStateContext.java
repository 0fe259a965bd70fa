/*
 * Pairs the mini-player navigation controller with the mini-player view state, the two objects
 * that RadioQueueFragmentCoordinator.endMiniNavigation reads.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.queue;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerNavigationController;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerViewState;

public final class RadioQueueMiniNavigationStateContext {
    private final RadioMiniPlayerNavigationController navigationController;
    private final RadioMiniPlayerViewState miniPlayerViewState;

    /**
     * Both references are kept as given, without null checks. endMiniNavigation dereferences each
     * of them, so a context passed there needs both set.
     */
    public RadioQueueMiniNavigationStateContext(RadioMiniPlayerNavigationController navigationController, RadioMiniPlayerViewState miniPlayerViewState) {
        this.navigationController = navigationController;
        this.miniPlayerViewState = miniPlayerViewState;
    }

    public final RadioMiniPlayerNavigationController getNavigationController() {
        return this.navigationController;
    }

    public final RadioMiniPlayerViewState getMiniPlayerViewState() {
        return this.miniPlayerViewState;
    }
}
