/*
 * Builds the tinted checkbox icon for checkable radio now-playing menu items, and binds an item's
 * checked flag, icon and title in one call. icon picks the checked or unchecked drawable and falls
 * back to the unchecked one. It then mutates the drawable and tints it with a colour chosen
 * against the theme's opaque background. bindMenuItem relies on icon for the image.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.CoroutineErrors;
import unnamed.Delays;
import unnamed.PlaybackUiHelper;
import unnamed.ThemeColors;
import androidx.core.graphics.ColorUtils;

public final class RadioNowPlayingMenuCheckboxIconResolver {

    @NotNull
    public static final RadioNowPlayingMenuCheckboxIconResolver INSTANCE = new RadioNowPlayingMenuCheckboxIconResolver();

    private RadioNowPlayingMenuCheckboxIconResolver() {
    }

    @Nullable
    public final Drawable icon(@NotNull Context context, boolean checked) {
        int resId = checked
                ? R.drawable.ic_radio_checkbox_checked_24dp
                : R.drawable.ic_radio_checkbox_unchecked_24dp;
        Drawable drawable = Delays.getDrawable(resId, context);
        // If the chosen drawable fails to load, the unchecked one is tried. If that also fails,
        // the error is logged and null is returned, which bindMenuItem passes straight to setIcon.
        if (drawable == null) {
            drawable = Delays.getDrawable(R.drawable.ic_radio_checkbox_unchecked_24dp, context);
            if (drawable == null) {
                CoroutineErrors.logError("Missing checkbox icon resource");
                return null;
            }
        }

        // mutate gives this drawable its own state, so the tint set below does not carry over to
        // other users of the same resource.
        Drawable icon = drawable.mutate();

        ThemeColors palette = PlaybackUiHelper.buildThemePalette(context);
        int background = PlaybackUiHelper.ensureOpaqueColor(
                PlaybackUiHelper.buildThemePalette(context).background,
                context);
        // Checked icons start from the accent colour and unchecked ones from the primary colour;
        // each is passed with the background and 2.8 to pickContrastColor.
        int tintColor = checked
                ? PlaybackUiHelper.pickContrastColor(context, palette.accent, background, 2.8d)
                : PlaybackUiHelper.pickContrastColor(context, palette.primary, background, 2.8d);
        // Alpha is forced to 255, so the tint is fully opaque whatever alpha the picked colour
        // had.
        icon.setTint(ColorUtils.setAlphaComponent(tintColor, 255));
        return icon;
    }

    public final void bindMenuItem(@NotNull MenuItem item,
                                   @NotNull Context context,
                                   boolean checked,
                                   int checkedTitleRes,
                                   int uncheckedTitleRes) {
        item.setChecked(checked);
        item.setIcon(icon(context, checked));
        item.setTitle(context.getString(checked ? checkedTitleRes : uncheckedTitleRes));
    }
}
