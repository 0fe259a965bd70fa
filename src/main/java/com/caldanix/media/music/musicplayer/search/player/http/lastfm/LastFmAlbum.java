/*
 * Gson model of an album lookup holding its name, images and a wiki summary; getImageUrl returns
 * null when the album or its image list is missing and otherwise lets LastFmUtils.getBestImageUrl
 * choose from the list, which may be empty.
 */
package com.caldanix.media.music.musicplayer.search.player.http.lastfm;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

// com.caldanix.media.music.musicplayer.search.player.http.lastfm.LastFmAlbum:
public final class LastFmAlbum implements LastFmResult {
    @SerializedName("album")
    public Album album;

    // com.caldanix.media.music.musicplayer.search.player.http.lastfm.LastFmAlbum$Album:
    public static final class Album {
        public String name;
        /**
         * Starts as an empty list, kept when the response has no image key.
         */
        @SerializedName("image")
        public List<LastFmImage> images = new ArrayList<>();
        public Wiki wiki;
    }

    // com.caldanix.media.music.musicplayer.search.player.http.lastfm.LastFmAlbum$Wiki:
    public static final class Wiki {
        public String summary;
    }

    @Override
    public String getImageUrl() {
        List<LastFmImage> list;
        Album album = this.album;
        if (album == null || (list = album.images) == null) {
            return null;
        }
        return LastFmUtils.getBestImageUrl(list);
    }
}
