/*
 * Styles the artwork overflow button as a white icon on a circle background with an accessibility
 * description; a null button is ignored.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

public final class RadioNowPlayingArtworkMenuButtonPresenter {
    public static final RadioNowPlayingArtworkMenuButtonPresenter INSTANCE = new RadioNowPlayingArtworkMenuButtonPresenter();

    private RadioNowPlayingArtworkMenuButtonPresenter() {}

    public static void apply(@NonNull Context context, @Nullable ImageButton artworkMenu) {
        if (artworkMenu == null) {
            return;
        }
        artworkMenu.setContentDescription(context.getString(R.string.a11y_more_player_options));
        artworkMenu.setBackgroundResource(R.drawable.circle);
        artworkMenu.setImageTintList(ColorStateList.valueOf(Color.WHITE));
        Drawable artworkMenuDrawable = artworkMenu.getDrawable();
        if (artworkMenuDrawable != null) {
            // mutate() gives this button its own drawable state, so tinting it does not change
            // other drawables loaded from the same resource.
            artworkMenuDrawable = artworkMenuDrawable.mutate();
            artworkMenuDrawable.setTint(Color.WHITE);
            // Setting the mutated drawable back makes the button display the tinted copy.
            artworkMenu.setImageDrawable(artworkMenuDrawable);
        }
    }
}
