/*
 * Bundles the binding state with two suppliers into one immutable value. The service and the
 * activity are not stored here; each is fetched through its supplier when the caller calls get().
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.playback;

import android.app.Activity;
import com.privelor.jukebox.RadioPlaybackService;
import java.util.function.Supplier;

import java.util.Objects;

/**
 * The service binding of the radio screen with suppliers of the bound service and of the
 * activity it binds from.
 */
public final class RadioPlaybackServiceBindingContext {
    private final RadioPlaybackServiceBindingState serviceBindingState;
    private final Supplier<RadioPlaybackService> serviceProvider;
    private final Supplier<Activity> activityProvider;

    /**
     * Each argument goes through Objects.requireNonNull, so a null one throws NullPointerException
     * at construction.
     */
    public RadioPlaybackServiceBindingContext(RadioPlaybackServiceBindingState serviceBindingState, Supplier<RadioPlaybackService> serviceProvider, Supplier<Activity> activityProvider) {
        this.serviceBindingState = Objects.requireNonNull(serviceBindingState);
        this.serviceProvider = Objects.requireNonNull(serviceProvider);
        this.activityProvider = Objects.requireNonNull(activityProvider);
    }

    public RadioPlaybackServiceBindingState getServiceBindingState() {
        return serviceBindingState;
    }

    /**
     * The supplier is returned, not a service, so callers should call get() each time they need
     * the current service instead of keeping an earlier result.
     */
    public Supplier<RadioPlaybackService> getServiceProvider() {
        return serviceProvider;
    }

    public Supplier<Activity> getActivityProvider() {
        return activityProvider;
    }
}
