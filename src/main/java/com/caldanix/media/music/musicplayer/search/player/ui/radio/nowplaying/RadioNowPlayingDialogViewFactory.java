/*
 * Inflates the now-playing dialog layout into a detached root view that fills its container.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

public final class RadioNowPlayingDialogViewFactory {
    public static final RadioNowPlayingDialogViewFactory INSTANCE = new RadioNowPlayingDialogViewFactory();

    private RadioNowPlayingDialogViewFactory() {
    }

    public static final View inflate(Context context) {
        Objects.requireNonNull(context);
        // With a null parent, the inflater ignores the width and height attributes on the layout's
        // root and sets no layout params. Match-parent on both axes is therefore set here by hand.
        View root = LayoutInflater.from(context)
                .inflate(R.layout.dialog_radio_now_playing, null, false);
        root.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        return root;
    }
}
