/*
 * Resets the dialog's three artwork image views to their idle look: any Glide request on each is
 * cancelled, the main logo is emptied, and the fallback logo shows the given default drawable
 * while the fallback icon is hidden.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import androidx.fragment.app.Fragment;

public final class RadioNowPlayingDialogArtworkClearer {

    public static final RadioNowPlayingDialogArtworkClearer INSTANCE = new RadioNowPlayingDialogArtworkClearer();

    private RadioNowPlayingDialogArtworkClearer() {}

    public static void clear(Fragment host, View root, Drawable defaultLogo) {
        ImageView logo = root.findViewById(R.id.radio_now_playing_logo);
        ImageView fallbackLogo = root.findViewById(R.id.radio_now_playing_fallback_logo);
        ImageView fallbackIcon = root.findViewById(R.id.radio_now_playing_fallback_icon);
        // If any of the three views is missing from the root, nothing is changed, so the views are
        // never left half reset.
        if (logo == null || fallbackLogo == null || fallbackIcon == null) {
            return;
        }
        // Clearing the Glide targets before setting drawables stops a pending load from later
        // overwriting the default logo set below.
        Glide.with(host).clear(logo);
        Glide.with(host).clear(fallbackLogo);
        Glide.with(host).clear(fallbackIcon);
        logo.setImageDrawable(null);
        fallbackLogo.setImageDrawable(defaultLogo);
        fallbackLogo.setVisibility(View.VISIBLE);
        fallbackIcon.setVisibility(View.GONE);
    }
}
