/*
 * Bundles five Runnable callbacks into one object: applying the theme studio surface, updating the
 * toolbar title, applying the mini player background, updating shared mini podcast controls and
 * notifying radio tabs of a theme change. The fields are final and set only in the constructor,
 * with no null checks, so a null passed in comes back as null from its getter.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.theme;

public final class RadioThemeBackgroundActions {
    private final Runnable applyThemeStudioSurface;
    private final Runnable updateToolbarTitle;
    private final Runnable applyMiniPlayerBackground;
    private final Runnable updateSharedMiniPodcastControls;
    private final Runnable notifyRadioTabsThemeChanged;

    /**
     * Arguments are stored by position. Swapping two Runnables still compiles, so call sites must
     * match this parameter order.
     */
    public RadioThemeBackgroundActions(
            Runnable applyThemeStudioSurface,
            Runnable updateToolbarTitle,
            Runnable applyMiniPlayerBackground,
            Runnable updateSharedMiniPodcastControls,
            Runnable notifyRadioTabsThemeChanged) {
        this.applyThemeStudioSurface = applyThemeStudioSurface;
        this.updateToolbarTitle = updateToolbarTitle;
        this.applyMiniPlayerBackground = applyMiniPlayerBackground;
        this.updateSharedMiniPodcastControls = updateSharedMiniPodcastControls;
        this.notifyRadioTabsThemeChanged = notifyRadioTabsThemeChanged;
    }

    public final Runnable getApplyThemeStudioSurface() {
        return applyThemeStudioSurface;
    }

    public final Runnable getUpdateToolbarTitle() {
        return updateToolbarTitle;
    }

    public final Runnable getApplyMiniPlayerBackground() {
        return applyMiniPlayerBackground;
    }

    public final Runnable getUpdateSharedMiniPodcastControls() {
        return updateSharedMiniPodcastControls;
    }

    public final Runnable getNotifyRadioTabsThemeChanged() {
        return notifyRadioTabsThemeChanged;
    }
}
