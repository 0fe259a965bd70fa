/*
 * One image entry: its size label and its URL, read from the JSON key #text.
 */
package com.caldanix.media.music.musicplayer.search.player.http.lastfm;

import com.google.gson.annotations.SerializedName;

// com.caldanix.media.music.musicplayer.search.player.http.lastfm.LastFmImage:
public final class LastFmImage {
    public String size;
    @SerializedName("#text")
    public String url;
}
