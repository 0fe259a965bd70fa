/*
 * Builds a placeholder drawable for a radio station from its name and a dominant color. The text
 * size is converted from sp to pixels with the device's display metrics before everything is
 * passed to PlaceholderFactory.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import unnamed.PlaceholderFactory;

public final class RadioStationFallbackDrawableFactory {

    public static final RadioStationFallbackDrawableFactory INSTANCE = new RadioStationFallbackDrawableFactory();

    private RadioStationFallbackDrawableFactory() {
    }

    public static final Drawable build(Context context, String stationName, int dominantColor, float textSizeSp, int sizePx) {
        // A color of 0 is treated as absent and replaced by dark gray.
        if (dominantColor == 0) {
            dominantColor = Color.DKGRAY;
        }
        // 14sp at a scaled density of 2.0 gives 28 px, and the int cast drops any
        // fraction.
        return PlaceholderFactory.create(
                context, dominantColor, stationName, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp, context.getResources().getDisplayMetrics()), sizePx);
    }
}
