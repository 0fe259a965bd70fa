/*
 * The download-artwork toggle calls it with stream URL, refresh type, then trimmed station id.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import androidx.annotation.NonNull;

public interface RadioArtworkFetchRequester {

    void fetch(@NonNull String streamUrl, @NonNull String station, @NonNull String cachedInfo);
}
