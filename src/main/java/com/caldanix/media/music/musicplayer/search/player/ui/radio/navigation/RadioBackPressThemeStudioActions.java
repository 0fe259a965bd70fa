/*
 * Pairs a provider telling whether the theme studio is open with the action that closes it. Back
 * handling checks these first.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.navigation;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.common.RadioBooleanProvider;

public final class RadioBackPressThemeStudioActions {
    private final Runnable closeThemeStudio;
    private final RadioBooleanProvider themeStudioOpen;

    public RadioBackPressThemeStudioActions(RadioBooleanProvider themeStudioOpen, Runnable closeThemeStudio) {
        this.themeStudioOpen = themeStudioOpen;
        this.closeThemeStudio = closeThemeStudio;
    }

    public final Runnable getCloseThemeStudio() {
        return this.closeThemeStudio;
    }

    public final RadioBooleanProvider getThemeStudioOpen() {
        return this.themeStudioOpen;
    }
}
