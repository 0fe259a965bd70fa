/*
 * Single-method callback taking three image views and three strings; implementations decide how
 * the loading is done.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork;

import android.widget.ImageView;

public interface RadioArtworkRemoteLoader {
    void load(ImageView imageView, ImageView imageView2, ImageView imageView3, String str, String str2, String str3);
}
