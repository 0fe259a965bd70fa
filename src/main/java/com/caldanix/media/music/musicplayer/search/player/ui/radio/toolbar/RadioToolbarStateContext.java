/*
 * Bundles the app bar, toolbar action and pager host state objects that the toolbar controller
 * reads views from. The controller goes through these getters on every call instead of copying the
 * views, so views stored in or cleared from these states later are seen on the next call.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.toolbar;

import androidx.annotation.NonNull;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioPagerHostState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioAppBarState;

/**
 * Radio UI state handles used by toolbar coordination.
 */
public final class RadioToolbarStateContext {

    @NonNull
    private final RadioAppBarState appBarState;
    @NonNull
    private final RadioToolbarActionState toolbarActionState;
    @NonNull
    private final RadioPagerHostState pagerHostState;

    public RadioToolbarStateContext(
            @NonNull RadioAppBarState appBarState,
            @NonNull RadioToolbarActionState toolbarActionState,
            @NonNull RadioPagerHostState pagerHostState) {
        this.appBarState = appBarState;
        this.toolbarActionState = toolbarActionState;
        this.pagerHostState = pagerHostState;
    }

    @NonNull
    public RadioAppBarState getAppBarState() {
        return appBarState;
    }

    @NonNull
    public RadioToolbarActionState getToolbarActionState() {
        return toolbarActionState;
    }

    @NonNull
    public RadioPagerHostState getPagerHostState() {
        return pagerHostState;
    }
}
