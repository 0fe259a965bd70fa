/*
 * Single-method callback that takes an Android Bitmap and returns nothing.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork;

import android.graphics.Bitmap;

public interface RadioBitmapStateSetter {
    void set(Bitmap bitmap);
}
