/*
 * Supplies the current Context; artwork work stops whenever it returns null.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.miniplayer;

import android.content.Context;

public interface MiniPlayerContextProvider {
    Context context();
}
