/*
 * Holds two caller-supplied BooleanSuppliers, one for whether rendering is allowed and one for
 * whether effects should run. Nothing is evaluated here; each getAsBoolean on a returned supplier
 * reads the caller's current conditions.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.visualizer;

import androidx.annotation.NonNull;

import java.util.function.BooleanSupplier;

public final class RadioVisualizerRenderGates {
    private final java.util.function.BooleanSupplier canRender;
    private final java.util.function.BooleanSupplier shouldRunEffects;

    public RadioVisualizerRenderGates(@NonNull final java.util.function.BooleanSupplier canRender, @NonNull final java.util.function.BooleanSupplier shouldRunEffects) {
        super();

        this.canRender = canRender;
        this.shouldRunEffects = shouldRunEffects;
    }

    @NonNull
    public final java.util.function.BooleanSupplier getCanRender() {
        return this.canRender;
    }

    @NonNull
    public final java.util.function.BooleanSupplier getShouldRunEffects() {
        return this.shouldRunEffects;
    }
}
