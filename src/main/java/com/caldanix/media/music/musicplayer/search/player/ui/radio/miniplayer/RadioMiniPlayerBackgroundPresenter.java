/*
 * Builds one gradient drawable for the mini player and sets it on the outer container and on the
 * mini content root. The gradient uses palette-derived tints when they are allowed and available,
 * and otherwise a flat gradient of the fallback color; the content root gets its own copy of the
 * drawable.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import unnamed.AppUtils;
import unnamed.PaletteColors;
import unnamed.RadioStationUtils;

public final class RadioMiniPlayerBackgroundPresenter {
    public static final RadioMiniPlayerBackgroundPresenter INSTANCE = new RadioMiniPlayerBackgroundPresenter();

    private RadioMiniPlayerBackgroundPresenter() {
    }

    /**
     * The palette is used only when forceFallback is false, usePalette is true and paletteColors
     * is non-null. For example, forceFallback true with a palette present still puts fallbackColor
     * at both ends.
     */
    private final Drawable buildBackground(Context context, PaletteColors paletteColors, int fallbackColor, boolean forceFallback, boolean usePalette) {
        if (!forceFallback && usePalette && paletteColors != null) {
            return RadioStationUtils.createGradientBackground(context, AppUtils.getLightBackgroundTint(paletteColors.primaryColor, context), AppUtils.getDarkBackgroundTint(paletteColors.secondaryColor, context));
        }
        return RadioStationUtils.createGradientBackground(context, fallbackColor, fallbackColor);
    }

    // Gives the second view its own mutable copy so the two backgrounds don't share state.
    private final Drawable cloneOrReuse(Drawable drawable) {
        Drawable newDrawable;
        Drawable mutated;
        Drawable.ConstantState constantState = drawable.getConstantState();
        // If the drawable has no constant state, or newDrawable or mutate returns null, the same
        // instance is returned and both views share it.
        return (constantState == null || (newDrawable = constantState.newDrawable()) == null || (mutated = newDrawable.mutate()) == null) ? drawable : mutated;
    }

    public static final void apply(Context context, ViewGroup container, View miniContentRoot, PaletteColors paletteColors, int fallbackColor, boolean forceFallback, boolean usePalette) {
        RadioMiniPlayerBackgroundPresenter radioMiniPlayerBackgroundPresenter = INSTANCE;
        Drawable buildBackground = radioMiniPlayerBackgroundPresenter.buildBackground(context, paletteColors, fallbackColor, forceFallback, usePalette);
        if (container != null) {
            container.setBackground(buildBackground);
        }
        if (miniContentRoot != null) {
            miniContentRoot.setBackground(radioMiniPlayerBackgroundPresenter.cloneOrReuse(buildBackground));
        }
    }
}
