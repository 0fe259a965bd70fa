/*
 * Gson model of an artist lookup with bio, images and name. getImageUrl returns null for a missing
 * artist or a missing or empty image list, so LastFmUtils.getBestImageUrl only sees non-empty
 * lists from here.
 */
package com.caldanix.media.music.musicplayer.search.player.http.lastfm;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

// com.caldanix.media.music.musicplayer.search.player.http.lastfm.LastFmArtist:
public final class LastFmArtist implements LastFmResult {
    @SerializedName("artist")
    public Artist artist;

    // com.caldanix.media.music.musicplayer.search.player.http.lastfm.LastFmArtist$Artist:
    public static final class Artist {
        public Bio bio;
        /**
         * Filled from the JSON key image; starts as an empty list when Gson finds no such key.
         */
        @SerializedName("image")
        public List<LastFmImage> images = new ArrayList<>();
        public String name;
    }

    // com.caldanix.media.music.musicplayer.search.player.http.lastfm.LastFmArtist$Bio:
    public static final class Bio {
        public String summary;
    }

    @Override
    public String getImageUrl() {
        List<LastFmImage> list;
        Artist artist = this.artist;
        if (artist != null) {
            list = artist.images;
        } else {
            list = null;
        }
        if (list == null || list.isEmpty()) {
            return null;
        }
        return LastFmUtils.getBestImageUrl(list);
    }
}
