/*
 * Groups four chrome view holders, the app bar, fixed shortcut, theme surface and toolbar action
 * states, into one bundle whose references never change. The holders themselves stay mutable, so
 * the views they return change whenever the root view binder updates or clears them.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.theme;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.toolbar.RadioToolbarActionState;

public final class RadioThemeBackgroundChromeStateContext {
    private final RadioAppBarState appBarState;
    private final RadioFixedShortcutState fixedShortcutState;
    private final RadioThemeSurfaceState themeSurfaceState;
    private final RadioToolbarActionState toolbarActionState;

    public RadioThemeBackgroundChromeStateContext(
            RadioAppBarState appBarState,
            RadioFixedShortcutState fixedShortcutState,
            RadioThemeSurfaceState themeSurfaceState,
            RadioToolbarActionState toolbarActionState) {
        this.appBarState = appBarState;
        this.fixedShortcutState = fixedShortcutState;
        this.themeSurfaceState = themeSurfaceState;
        this.toolbarActionState = toolbarActionState;
    }

    public final RadioAppBarState getAppBarState() {
        return appBarState;
    }

    public final RadioFixedShortcutState getFixedShortcutState() {
        return fixedShortcutState;
    }

    public final RadioThemeSurfaceState getThemeSurfaceState() {
        return themeSurfaceState;
    }

    public final RadioToolbarActionState getToolbarActionState() {
        return toolbarActionState;
    }
}
