/*
 * Bundles three toolbar callbacks so lifecycle code can bind the toolbar as the action bar, read a
 * menu color and apply a tint without holding the fragment. The constructor stores each reference
 * as given and each getter returns it unchanged; nothing here runs them or checks for null.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle;

/** Immutable toolbar lifecycle action contract. */
public final class RadioLifecycleToolbarActions {
    private final java.lang.Runnable bindToolbarAsActionBar;
    private final java.util.function.IntSupplier resolveToolbarMenuColor;
    /**
     * Takes the tint as a packed int color, so a value read from the color supplier can be passed
     * straight in.
     */
    private final java.util.function.IntConsumer applyCustomToolbarActionTint;

    public RadioLifecycleToolbarActions(java.lang.Runnable bindToolbarAsActionBar, java.util.function.IntSupplier resolveToolbarMenuColor, java.util.function.IntConsumer applyCustomToolbarActionTint) {
        this.bindToolbarAsActionBar = bindToolbarAsActionBar;
        this.resolveToolbarMenuColor = resolveToolbarMenuColor;
        this.applyCustomToolbarActionTint = applyCustomToolbarActionTint;
    }

    public final java.util.function.IntConsumer getApplyCustomToolbarActionTint() {
        return this.applyCustomToolbarActionTint;
    }

    public final java.lang.Runnable getBindToolbarAsActionBar() {
        return this.bindToolbarAsActionBar;
    }

    public final java.util.function.IntSupplier getResolveToolbarMenuColor() {
        return this.resolveToolbarMenuColor;
    }
}
