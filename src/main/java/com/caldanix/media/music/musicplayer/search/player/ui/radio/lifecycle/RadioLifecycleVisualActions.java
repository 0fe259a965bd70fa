/*
 * Carries six Runnable callbacks for visualizer, theme background, engagement promo and
 * foreground-entry refreshes, so lifecycle code can trigger them without reaching into the
 * fragment. The constructor stores each as given and the getters hand back the same references;
 * when and in what order they run is left to the caller. RadioResumeCoordinator.afterSuper takes
 * similarly named callbacks and runs the anchor update, the preference sync, the background
 * request and the promo update in that sequence.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle;

/** Immutable visual lifecycle action contract. */
public final class RadioLifecycleVisualActions {
    private final java.lang.Runnable syncVisualizerPrefs;
    private final java.lang.Runnable requestThemeBackgroundApply;
    /**
     * RadioPauseCoordinator.beforeSuper runs a similarly named hide step only after the metadata
     * listener has been torn down.
     */
    private final java.lang.Runnable hideVisualizerForLifecycle;
    private final java.lang.Runnable updateEngagementPromoVisibility;
    private final java.lang.Runnable updateVisualizerAnchor;
    private final java.lang.Runnable refreshForegroundEntry;

    /**
     * All six parameters share the Runnable type, so a swapped argument compiles and runs the
     * wrong refresh under a getter's name; keep this order at call sites.
     */
    public RadioLifecycleVisualActions(java.lang.Runnable syncVisualizerPrefs, java.lang.Runnable requestThemeBackgroundApply, java.lang.Runnable hideVisualizerForLifecycle, java.lang.Runnable updateEngagementPromoVisibility, java.lang.Runnable updateVisualizerAnchor, java.lang.Runnable refreshForegroundEntry) {
        this.syncVisualizerPrefs = syncVisualizerPrefs;
        this.requestThemeBackgroundApply = requestThemeBackgroundApply;
        this.hideVisualizerForLifecycle = hideVisualizerForLifecycle;
        this.updateEngagementPromoVisibility = updateEngagementPromoVisibility;
        this.updateVisualizerAnchor = updateVisualizerAnchor;
        this.refreshForegroundEntry = refreshForegroundEntry;
    }

    public final java.lang.Runnable getHideVisualizerForLifecycle() {
        return this.hideVisualizerForLifecycle;
    }

    public final java.lang.Runnable getRefreshForegroundEntry() {
        return this.refreshForegroundEntry;
    }

    public final java.lang.Runnable getRequestThemeBackgroundApply() {
        return this.requestThemeBackgroundApply;
    }

    public final java.lang.Runnable getSyncVisualizerPrefs() {
        return this.syncVisualizerPrefs;
    }

    public final java.lang.Runnable getUpdateEngagementPromoVisibility() {
        return this.updateEngagementPromoVisibility;
    }

    public final java.lang.Runnable getUpdateVisualizerAnchor() {
        return this.updateVisualizerAnchor;
    }
}
