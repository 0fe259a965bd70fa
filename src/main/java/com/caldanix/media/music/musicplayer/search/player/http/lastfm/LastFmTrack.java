/*
 * Gson model of a track lookup reduced to its album images. getImageUrl follows track, then album,
 * then images, returning null at the first missing link; an empty image list still goes to
 * LastFmUtils.getBestImageUrl.
 */
package com.caldanix.media.music.musicplayer.search.player.http.lastfm;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

// com.caldanix.media.music.musicplayer.search.player.http.lastfm.LastFmTrack:
public final class LastFmTrack implements LastFmResult {
    @SerializedName("track")
    public Track track;

    // com.caldanix.media.music.musicplayer.search.player.http.lastfm.LastFmTrack$Track:
    public static final class Track {
        @SerializedName("album")
        public TrackAlbum album;

        // com.caldanix.media.music.musicplayer.search.player.http.lastfm.LastFmTrack$Track$TrackAlbum:
        public static final class TrackAlbum {
            /**
             * A TrackAlbum may hold another TrackAlbum under the same key; getImageUrl reads only
             * the outer one's images.
             */
            @SerializedName("album")
            public TrackAlbum album;
            @SerializedName("image")
            public List<LastFmImage> images = new ArrayList<>();
        }
    }

    @Override
    public String getImageUrl() {
        List<LastFmImage> list;
        Track.TrackAlbum trackAlbum;
        Track track = this.track;
        if (track == null || (trackAlbum = track.album) == null) {
            return null;
        }
        list = trackAlbum.images;
        if (list != null) {
            return LastFmUtils.getBestImageUrl(list);
        }
        return null;
    }
}
