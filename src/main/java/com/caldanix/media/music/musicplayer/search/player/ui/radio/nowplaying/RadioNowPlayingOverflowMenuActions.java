/*
 * Holds the three plain menu callbacks that the overflow router runs: the sleep-timer dialog, the
 * upgrade paywall, and the step after the debug force-premium toggle.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import org.jetbrains.annotations.NotNull;

public final class RadioNowPlayingOverflowMenuActions {

    @NotNull
    private final Runnable showSleepTimerDialog;

    @NotNull
    private final Runnable showUpgradePaywall;

    @NotNull
    private final Runnable afterDebugEntitlementChanged;

    /**
     * Each callback is stored as given; the fragment controller reads them through the getters at
     * click time and passes them to the router.
     */
    public RadioNowPlayingOverflowMenuActions(@NotNull Runnable showSleepTimerDialog,
                                              @NotNull Runnable showUpgradePaywall,
                                              @NotNull Runnable afterDebugEntitlementChanged) {
        this.showSleepTimerDialog = showSleepTimerDialog;
        this.showUpgradePaywall = showUpgradePaywall;
        this.afterDebugEntitlementChanged = afterDebugEntitlementChanged;
    }

    @NotNull
    public final Runnable getAfterDebugEntitlementChanged() {
        return this.afterDebugEntitlementChanged;
    }

    @NotNull
    public final Runnable getShowSleepTimerDialog() {
        return this.showSleepTimerDialog;
    }

    @NotNull
    public final Runnable getShowUpgradePaywall() {
        return this.showUpgradePaywall;
    }
}
