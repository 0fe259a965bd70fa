/*
 * Callback that loads a station logo into three image views, given a URL, a request tag and a
 * station id.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork;

import android.widget.ImageView;

public interface RadioDialogStationLogoLoaderAction {
    void load(ImageView imageView, ImageView imageView2, ImageView imageView3, String str, String str2, String str3);
}
