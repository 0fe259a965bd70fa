/*
 * Callback that starts a remote artwork load into three image views from URL and station
 * arguments.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork;

import android.widget.ImageView;

public interface RadioDialogRemoteArtworkLoaderAction {
    void load(ImageView imageView, ImageView imageView2, ImageView imageView3, String str, String str2, String str3);
}
