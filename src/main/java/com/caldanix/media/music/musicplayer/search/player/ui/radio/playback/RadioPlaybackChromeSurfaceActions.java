/*
 * Bundles four Runnables into one immutable value, so the code that reacts to a playback change
 * takes them as a single argument. This class never runs them and sets no order; the caller
 * decides which of them runs and when.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.playback;

import java.util.Objects;

/**
 * What a playback state change updates around the dialog: the tabs, the visualizer, the
 * engagement promo and the rate prompt.
 */
public final class RadioPlaybackChromeSurfaceActions {
    private final Runnable notifyTabsPlaybackChanged;
    private final Runnable updateVisualizerPlaybackState;
    private final Runnable updateEngagementPromoVisibility;
    private final Runnable maybeShowRatePrompt;

    /**
     * Every argument goes through Objects.requireNonNull, so a null one throws
     * NullPointerException at construction. Callers can then run any getter's result without a
     * null check.
     */
    public RadioPlaybackChromeSurfaceActions(Runnable notifyTabsPlaybackChanged, Runnable updateVisualizerPlaybackState, Runnable updateEngagementPromoVisibility, Runnable maybeShowRatePrompt) {
        this.notifyTabsPlaybackChanged = Objects.requireNonNull(notifyTabsPlaybackChanged);
        this.updateVisualizerPlaybackState = Objects.requireNonNull(updateVisualizerPlaybackState);
        this.updateEngagementPromoVisibility = Objects.requireNonNull(updateEngagementPromoVisibility);
        this.maybeShowRatePrompt = Objects.requireNonNull(maybeShowRatePrompt);
    }

    public Runnable getNotifyTabsPlaybackChanged() {
        return notifyTabsPlaybackChanged;
    }

    public Runnable getUpdateVisualizerPlaybackState() {
        return updateVisualizerPlaybackState;
    }

    public Runnable getUpdateEngagementPromoVisibility() {
        return updateEngagementPromoVisibility;
    }

    /**
     * The Runnable is handed back as given; whatever it checks before showing a prompt happens
     * inside it, not here.
     */
    public Runnable getMaybeShowRatePrompt() {
        return maybeShowRatePrompt;
    }
}
