/*
 * Callback given a resolved bitmap, a flag and a station id; the callers here always pass true.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork;

import android.graphics.Bitmap;

public interface RadioResolvedArtworkPaletteApplier {
    void apply(Bitmap bitmap, boolean z2, String str);
}
