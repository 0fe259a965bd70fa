/*
 * Immutable holder that bundles the four UI callbacks run after a station selection, so they
 * travel as one object. The getters return the stored instances, and nothing here runs them.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.playback;

import org.jetbrains.annotations.NotNull;

public final class RadioPlaybackUiSurfaceActions {
    @NotNull
    private final Runnable notifyTabsPlaybackChanged;
    @NotNull
    private final Runnable notifyTabsCurrentStationChanged;
    @NotNull
    private final Runnable updateEngagementPromoVisibility;
    @NotNull
    private final Runnable maybeShowRatePrompt;

    /**
     * All four parameters are Runnable, so the compiler accepts swapped arguments. The order
     * matches the same four callbacks in RadioStationSelectedCoordinator.handle.
     */
    public RadioPlaybackUiSurfaceActions(@NotNull Runnable notifyTabsPlaybackChanged, @NotNull Runnable notifyTabsCurrentStationChanged, @NotNull Runnable updateEngagementPromoVisibility, @NotNull Runnable maybeShowRatePrompt) {
        this.notifyTabsPlaybackChanged = notifyTabsPlaybackChanged;
        this.notifyTabsCurrentStationChanged = notifyTabsCurrentStationChanged;
        this.updateEngagementPromoVisibility = updateEngagementPromoVisibility;
        this.maybeShowRatePrompt = maybeShowRatePrompt;
    }

    @NotNull
    public final Runnable getMaybeShowRatePrompt() {
        return this.maybeShowRatePrompt;
    }

    @NotNull
    public final Runnable getNotifyTabsCurrentStationChanged() {
        return this.notifyTabsCurrentStationChanged;
    }

    @NotNull
    public final Runnable getNotifyTabsPlaybackChanged() {
        return this.notifyTabsPlaybackChanged;
    }

    @NotNull
    public final Runnable getUpdateEngagementPromoVisibility() {
        return this.updateEngagementPromoVisibility;
    }
}
