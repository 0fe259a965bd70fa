/*
 * Bundles the five state objects of the now-playing dialog, namely shared mini-dialog, refresh,
 * lifecycle, return and style state, into one holder whose references never change after
 * construction, so they can be passed around as a unit. It only keeps the references it is given,
 * so a state read through it is the same mutable object that every other holder of it sees.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.shared.RadioSharedMiniDialogState;

public final class RadioNowPlayingDialogLifecycleContext {

    private final RadioSharedMiniDialogState sharedMiniDialogState;

    private final RadioNowPlayingDialogRefreshState refreshState;

    private final RadioNowPlayingDialogLifecycleState lifecycleState;

    private final RadioNowPlayingDialogReturnState returnState;

    private final RadioNowPlayingDialogStyleState styleState;

    /**
     * No null checks: a null argument is stored and handed back as is by its getter.
     */
    public RadioNowPlayingDialogLifecycleContext(RadioSharedMiniDialogState sharedMiniDialogState, RadioNowPlayingDialogRefreshState refreshState, RadioNowPlayingDialogLifecycleState lifecycleState, RadioNowPlayingDialogReturnState returnState, RadioNowPlayingDialogStyleState styleState) {
        this.sharedMiniDialogState = sharedMiniDialogState;
        this.refreshState = refreshState;
        this.lifecycleState = lifecycleState;
        this.returnState = returnState;
        this.styleState = styleState;
    }

    public final RadioNowPlayingDialogLifecycleState getLifecycleState() {
        return this.lifecycleState;
    }

    public final RadioNowPlayingDialogRefreshState getRefreshState() {
        return this.refreshState;
    }

    public final RadioNowPlayingDialogReturnState getReturnState() {
        return this.returnState;
    }

    public final RadioSharedMiniDialogState getSharedMiniDialogState() {
        return this.sharedMiniDialogState;
    }

    public final RadioNowPlayingDialogStyleState getStyleState() {
        return this.styleState;
    }
}
