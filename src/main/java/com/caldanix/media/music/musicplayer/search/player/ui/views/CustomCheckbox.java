/*
 * A checkbox whose button tint follows the app's accent colour and is recomputed whenever
 * ThemeManager signals a theme refresh. The listener is registered while the view is attached and
 * removed on detach, and each event posts the re-tint to the view's message queue rather than
 * applying it inside the callback.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import unnamed.ColorUtils;
import unnamed.ThemeRefreshListener;
import unnamed.StationPlaybackUtils;
import unnamed.ThemeManager;

public class CustomCheckbox extends AppCompatCheckBox {

    /**
     * One fixed instance, so the same object is passed to addListener and removeListener; a new
     * lambda each time could not be removed.
     */
    private final ThemeRefreshListener themeRefreshListener =
            event -> post(() -> refreshTheme(this));

    public CustomCheckbox(Context context) {
        super(context);
    }

    public CustomCheckbox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomCheckbox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Applied on every attach, so a theme change made while the view was detached, and so had
        // no listener, is still picked up.
        applyTheme();
        ThemeManager.addListener(themeRefreshListener);
    }

    @Override
    public void onDetachedFromWindow() {
        // Removed before the superclass detaches, so ThemeManager no longer holds on to a view
        // that has left the window.
        ThemeManager.removeListener(themeRefreshListener);
        super.onDetachedFromWindow();
    }

    private void applyTheme() {
        int accent = StationPlaybackUtils.getThemeColors(getContext()).accentColor;
        // A darker variant of the accent, mixed with opaque black at a factor of 0.18, used as the
        // unchecked tint.
        int secondary = ColorUtils.blend(0xFF000000, 0.18f, accent);
        // The disabled tint is the same darker colour, given an alpha value of 92.
        int disabled = ColorUtils.withAlpha(secondary, 92);
        setTextColor(0xFF000000);
        // ColorStateList uses the first matching entry, so a disabled box gets the disabled tint
        // even when checked, and the empty set matches every other state as the default.
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_enabled},
                new int[]{android.R.attr.state_checked},
                new int[]{}
        };
        int[] colors = new int[]{
                disabled,
                accent,
                secondary
        };
        setButtonTintList(new ColorStateList(states, colors));
    }

    /** The posted theme refresh (TaskDispatcher 24). */
    public static void refreshTheme(CustomCheckbox checkbox) {
        checkbox.applyTheme();
    }
}
