/*
 * Holds the callbacks that start subscriptions: theme changes, the sleep timer strip, and the
 * visualizer preference listener. The holder only stores these callbacks; when and how often they
 * run is up to the caller.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle;

public final class RadioLifecycleSubscriptionActions {
    private final Runnable subscribeThemeChanges;
    private final Runnable subscribeSleepTimerStrip;
    private final Runnable registerVisualizerPreferenceListener;

    public RadioLifecycleSubscriptionActions(
            Runnable subscribeThemeChanges,
            Runnable subscribeSleepTimerStrip,
            Runnable registerVisualizerPreferenceListener
    ) {
        // Each callback must be non-null, so any getter's result can be run directly.
        if (subscribeThemeChanges == null) throw new NullPointerException("subscribeThemeChanges");
        if (subscribeSleepTimerStrip == null) throw new NullPointerException("subscribeSleepTimerStrip");
        if (registerVisualizerPreferenceListener == null) throw new NullPointerException("registerVisualizerPreferenceListener");
        this.subscribeThemeChanges = subscribeThemeChanges;
        this.subscribeSleepTimerStrip = subscribeSleepTimerStrip;
        this.registerVisualizerPreferenceListener = registerVisualizerPreferenceListener;
    }

    public Runnable getRegisterVisualizerPreferenceListener() { return registerVisualizerPreferenceListener; }

    public Runnable getSubscribeSleepTimerStrip() { return subscribeSleepTimerStrip; }

    public Runnable getSubscribeThemeChanges() { return subscribeThemeChanges; }
}
