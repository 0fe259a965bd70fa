/*
 * Top-level context that splits a playback controller's inputs into identity, service binding,
 * playback state, gate and station groups. The controller reaches every value through these
 * getters at each call, so whatever the inner providers return at that moment drives each
 * decision. This class only stores the five references and never replaces them.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.playback;

import org.jetbrains.annotations.NotNull;

public final class RadioPlaybackServiceStateContext {
    @NotNull
    private final RadioPlaybackServiceIdentityContext identity;

    @NotNull
    private final RadioPlaybackServiceBindingContext binding;

    @NotNull
    private final RadioPlaybackServicePlaybackStateContext playback;

    /**
     * The fragment-added and view-attached gates here must both be true before a player event is
     * applied.
     */
    @NotNull
    private final RadioPlaybackServiceGateProviders gates;

    @NotNull
    private final RadioPlaybackServiceStationProviders station;

    public RadioPlaybackServiceStateContext(@NotNull RadioPlaybackServiceIdentityContext identity, @NotNull RadioPlaybackServiceBindingContext binding, @NotNull RadioPlaybackServicePlaybackStateContext playback, @NotNull RadioPlaybackServiceGateProviders gates, @NotNull RadioPlaybackServiceStationProviders station) {
        this.identity = identity;
        this.binding = binding;
        this.playback = playback;
        this.gates = gates;
        this.station = station;
    }

    @NotNull
    public RadioPlaybackServiceBindingContext getBinding() {
        return this.binding;
    }

    @NotNull
    public RadioPlaybackServiceGateProviders getGates() {
        return this.gates;
    }

    @NotNull
    public RadioPlaybackServiceIdentityContext getIdentity() {
        return this.identity;
    }

    @NotNull
    public RadioPlaybackServicePlaybackStateContext getPlayback() {
        return this.playback;
    }

    @NotNull
    public RadioPlaybackServiceStationProviders getStation() {
        return this.station;
    }
}
