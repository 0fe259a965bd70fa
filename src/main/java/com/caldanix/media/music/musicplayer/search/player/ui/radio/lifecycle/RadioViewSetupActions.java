/*
 * Bundles six argument-less callbacks for radio view setup into one immutable object that
 * lifecycle code can receive as a single parameter. The constructor null-checks each one in
 * parameter order, so a null callback fails with NullPointerException at construction, and
 * afterwards every getter returns the same non-null reference. The class runs none of them and
 * sets no order, so any sequencing between the theme, the visualizer and the promo steps is up to
 * the caller.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle;

import java.util.Objects;

/** Root setup callbacks for theme, engagement promo and visualizer of the radio view. */
public final class RadioViewSetupActions {
    private final Runnable setupThemeStudioHost;
    private final Runnable updateVisualizerAnchor;
    private final Runnable setupEngagementPromo;
    private final Runnable applyVisualizerMode;
    private final Runnable applyThemeBackground;
    private final Runnable hideVisualizerForLifecycle;

    /**
     * All six parameters have the same type, so swapping two arguments still compiles; the call
     * site's order must match this list.
     */
    public RadioViewSetupActions(Runnable setupThemeStudioHost,
                                 Runnable updateVisualizerAnchor,
                                 Runnable setupEngagementPromo,
                                 Runnable applyVisualizerMode,
                                 Runnable applyThemeBackground,
                                 Runnable hideVisualizerForLifecycle) {
        this.setupThemeStudioHost = Objects.requireNonNull(setupThemeStudioHost);
        this.updateVisualizerAnchor = Objects.requireNonNull(updateVisualizerAnchor);
        this.setupEngagementPromo = Objects.requireNonNull(setupEngagementPromo);
        this.applyVisualizerMode = Objects.requireNonNull(applyVisualizerMode);
        this.applyThemeBackground = Objects.requireNonNull(applyThemeBackground);
        this.hideVisualizerForLifecycle = Objects.requireNonNull(hideVisualizerForLifecycle);
    }

    public Runnable getSetupThemeStudioHost() {
        return setupThemeStudioHost;
    }

    public Runnable getUpdateVisualizerAnchor() {
        return updateVisualizerAnchor;
    }

    public Runnable getSetupEngagementPromo() {
        return setupEngagementPromo;
    }

    public Runnable getApplyVisualizerMode() {
        return applyVisualizerMode;
    }

    public Runnable getApplyThemeBackground() {
        return applyThemeBackground;
    }

    public Runnable getHideVisualizerForLifecycle() {
        return hideVisualizerForLifecycle;
    }
}
