/*
 * Gathers five state holders for the Radio view chrome (app bar, toolbar actions, fixed shortcuts,
 * theme surface and theme studio) so they travel as one argument. The fields are final, but they
 * hold references to the holders, not copies, so changes made through a holder are seen by every
 * user of the same context.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioAppBarState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioFixedShortcutState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioThemeStudioState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioThemeSurfaceState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.toolbar.RadioToolbarActionState;

/** Immutable chrome-state context for Radio views. */
public final class RadioViewChromeStateContext {
    private final RadioAppBarState appBarState;
    private final RadioToolbarActionState toolbarActionState;
    private final RadioFixedShortcutState fixedShortcutState;
    private final RadioThemeSurfaceState themeSurfaceState;
    private final RadioThemeStudioState themeStudioState;

    /**
     * No argument is checked; a null holder is stored and only fails when a caller dereferences
     * the getter's result.
     */
    public RadioViewChromeStateContext(RadioAppBarState appBarState, RadioToolbarActionState toolbarActionState, RadioFixedShortcutState fixedShortcutState, RadioThemeSurfaceState themeSurfaceState, RadioThemeStudioState themeStudioState) {
        this.appBarState = appBarState;
        this.toolbarActionState = toolbarActionState;
        this.fixedShortcutState = fixedShortcutState;
        this.themeSurfaceState = themeSurfaceState;
        this.themeStudioState = themeStudioState;
    }

    public final RadioAppBarState getAppBarState() {
        return this.appBarState;
    }

    public final RadioFixedShortcutState getFixedShortcutState() {
        return this.fixedShortcutState;
    }

    public final RadioThemeStudioState getThemeStudioState() {
        return this.themeStudioState;
    }

    public final RadioThemeSurfaceState getThemeSurfaceState() {
        return this.themeSurfaceState;
    }

    /**
     * RadioResumeCoordinator.afterSuper takes a RadioToolbarActionState and calls getToolbar on it
     * to choose which toolbar receives the deferred tint.
     */
    public final RadioToolbarActionState getToolbarActionState() {
        return this.toolbarActionState;
    }
}
