package com.caldanix.media.music.musicplayer.search.player.ui.fragments;

import android.graphics.Bitmap;

/**
 * Receives the artwork bitmap of the radio now-playing dialog once it is ready.
 */
public interface RadioArtworkBitmapConsumer {
    void accept(Bitmap bitmap);
}
