/*
 * Pairs the pager host state with the library tab visibility state so the child tabs controller
 * reaches both through one object. The constructor takes the pager state first and the library
 * state second.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.pager;

public final class RadioChildTabsStateContext {

    private final RadioLibraryTabState libraryTabState;

    private final RadioPagerHostState pagerHostState;

    public RadioChildTabsStateContext(RadioPagerHostState pagerHostState, RadioLibraryTabState libraryTabState) {
        this.pagerHostState = pagerHostState;
        this.libraryTabState = libraryTabState;
    }

    public final RadioLibraryTabState getLibraryTabState() {
        return this.libraryTabState;
    }

    public final RadioPagerHostState getPagerHostState() {
        return this.pagerHostState;
    }
}
