/*
 * Wraps the pager host state so controllers can read the current adapter through it; a null state
 * is rejected at construction.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.pager;

import java.util.Objects;

public final class RadioLogicalTabStateContext {
    private final RadioPagerHostState pagerHostState;

    public RadioLogicalTabStateContext(RadioPagerHostState pagerHostState) {
        this.pagerHostState = Objects.requireNonNull(pagerHostState, "pagerHostState");
    }

    public RadioPagerHostState getPagerHostState() {
        return pagerHostState;
    }
}
