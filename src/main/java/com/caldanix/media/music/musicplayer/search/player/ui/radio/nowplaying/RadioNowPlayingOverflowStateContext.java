/*
 * Immutable bundle of the references that the overflow-menu actions read from: the fragment, the
 * visualizer and metadata state, the upgrade-item provider, and the menu-state read and write
 * callbacks. The constructor stores each reference once, and its getter returns it unchanged.
 * Nothing is validated, so a null argument reaches whoever reads it.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.common.RadioBooleanProvider;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata.RadioMetadataState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.visualizer.RadioVisualizerState;

import androidx.fragment.app.Fragment;
import unnamed.OneArgFunction;
import unnamed.ZeroArgAction;

/**
 * Read dependencies for the overflow-menu actions.
 */
public final class RadioNowPlayingOverflowStateContext {

    private final Fragment fragment;
    private final RadioVisualizerState visualizerState;
    private final RadioMetadataState metadataState;
    private final RadioBooleanProvider shouldShowUpgradeMenuItem;
    /**
     * Stored as a ZeroArgAction and OneArgFunction pair. This class never invokes either one, so
     * when and how the menu state is read or written is left entirely to the callers.
     */
    private final ZeroArgAction menuState;
    private final OneArgFunction setMenuState;

    public RadioNowPlayingOverflowStateContext(final Fragment fragment, final RadioVisualizerState visualizerState,
            final RadioMetadataState metadataState,
            final RadioBooleanProvider shouldShowUpgradeMenuItem, final ZeroArgAction menuState,
            final OneArgFunction setMenuState) {
        this.fragment = fragment;
        this.visualizerState = visualizerState;
        this.metadataState = metadataState;
        this.shouldShowUpgradeMenuItem = shouldShowUpgradeMenuItem;
        this.menuState = menuState;
        this.setMenuState = setMenuState;
    }

    public final Fragment getFragment() {
        return fragment;
    }

    public final RadioVisualizerState getVisualizerState() {
        return visualizerState;
    }

    public final RadioMetadataState getMetadataState() {
        return metadataState;
    }

    public final RadioBooleanProvider getShouldShowUpgradeMenuItem() {
        return shouldShowUpgradeMenuItem;
    }

    public final ZeroArgAction getMenuState() {
        return menuState;
    }

    public final OneArgFunction getSetMenuState() {
        return setMenuState;
    }
}
