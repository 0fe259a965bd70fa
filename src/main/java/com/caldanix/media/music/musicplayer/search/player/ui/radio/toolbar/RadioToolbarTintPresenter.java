/*
 * Tints a toolbar's icons and text to one color and picks a text-contrast theme overlay from the
 * toolbar color. enforce tints the overflow icon, then every menu item icon through tintMenu, then
 * walks the toolbar's own view tree through tintToolbarChild. Every drawable goes through tinted,
 * which calls mutate before setTint so the new tint is not shared with other users of the same
 * drawable state. resolveMenuColor turns the theme palette's accent into an opaque color.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.toolbar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import unnamed.ColorUtils;
import unnamed.PlaybackUiHelper;

public final class RadioToolbarTintPresenter {
    /**
     * Singleton that lets the static entry points reach the private helpers tintToolbarChild and
     * tinted.
     */
    public static final RadioToolbarTintPresenter INSTANCE = new RadioToolbarTintPresenter();

    private RadioToolbarTintPresenter() {
    }

    public static final void enforce(Toolbar toolbar, int color) {
        if (toolbar == null) return;
        Drawable overflow = toolbar.getOverflowIcon();
        // A null overflow icon skips tinting and is handed back to setOverflowIcon as null.
        if (overflow != null) overflow = INSTANCE.tinted(overflow, color);
        toolbar.setOverflowIcon(overflow);
        Menu menu = toolbar.getMenu();
        tintMenu(menu, color);
        // The toolbar is passed as the root view, and a Toolbar is a ViewGroup, so the recursion
        // reaches every descendant ImageView and TextView.
        INSTANCE.tintToolbarChild(toolbar, color);
    }

    /**
     * The choice rests only on whether luminance is above 0.5. A color at exactly 0.5 gets the
     * LightText overlay.
     */
    public static final int resolveActionMenuTheme(int toolbarColor) {
        return ColorUtils.luminance(toolbarColor) > 0.5
                ? R.style.ThemeOverlay_MusicPlayer_ToolbarAction_DarkText
                : R.style.ThemeOverlay_MusicPlayer_ToolbarAction_LightText;
    }

    public static final int resolveMenuColor(Context context) {
        // With no context there is no palette to read, so plain white is returned.
        if (context == null) return Color.WHITE;
        int rgb = PlaybackUiHelper.buildThemePalette(context).accent;
        // Rebuilding from the red, green and blue channels with alpha 255 forces the color opaque,
        // so an accent of 0x80FF0000 becomes 0xFFFF0000.
        return Color.argb(255, Color.red(rgb), Color.green(rgb), Color.blue(rgb));
    }

    /**
     * Only the top-level items are visited, and items with no icon are left alone; a null menu
     * does nothing.
     */
    public static final void tintMenu(Menu menu, int color) {
        if (menu == null) return;
        int size = menu.size();
        int i = 0;
        while (i < size) {
            MenuItem item = menu.getItem(i);
            Drawable icon = item.getIcon();
            if (icon != null) {
                item.setIcon(INSTANCE.tinted(icon, color));
            }
            i++;
        }
    }

    /**
     * Recursively tints one view and all its descendants; the three type checks are separate ifs,
     * so a view matching more than one type gets each treatment.
     */
    private final void tintToolbarChild(View view, int color) {
        if (view == null) return;
        if (view instanceof ImageView) {
            ImageView imageView = (ImageView) view;
            Drawable drawable = imageView.getDrawable();
            if (drawable != null) {
                imageView.setImageDrawable(tinted(drawable, color));
            }
            // The tint list is set as well as the tinted drawable, so the image view carries the
            // color even when it has no drawable yet.
            imageView.setImageTintList(ColorStateList.valueOf(color));
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setTextColor(color);
            // The relative array always has four entries in start, top, end, bottom order, which
            // is why indices 0 to 3 are passed back below.
            Drawable[] drawables = textView.getCompoundDrawablesRelative();
            int i = 0;
            int length = drawables.length;
            while (i < length) {
                Drawable d = drawables[i];
                drawables[i] = d != null ? tinted(d, color) : null;
                i++;
            }
            // Setting the drawables back is required because tinted returns the mutated drawable;
            // the intrinsic-bounds setter also sizes each one to its own intrinsic size.
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    drawables[0],
                    drawables[1],
                    drawables[2],
                    drawables[3]);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int count = group.getChildCount();
            int i = 0;
            while (i < count) {
                tintToolbarChild(group.getChildAt(i), color);
                i++;
            }
        }
    }

    /**
     * Callers must store the returned drawable, since it is the mutated one that carries the tint.
     */
    private final Drawable tinted(Drawable drawable, int color) {
        Drawable mutated = drawable.mutate();
        mutated.setTint(color);
        return mutated;
    }
}
