/*
 * Converts between the legacy Song2 model and LocalPlaybackItem in both directions. fromSong fills
 * null text fields with fallbacks and derives a MediaStore content URI from the song id, and
 * fromSongs applies it to each element in order. toSong copies the fields back, clamping the date
 * to int range and recomputing the sort title. A round trip therefore turns null names into
 * placeholder strings rather than restoring the nulls.
 */
package com.caldanix.media.music.musicplayer.search.player.playback;

import kotlin.ranges.RangesKt;
import android.content.ContentUris;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils2;
import unnamed.DurationFormat;
import unnamed.MusicUtils;
import unnamed.Song2;

/**
 * Maps legacy Song2 models to local playback items and back.
 */
public final class LegacyPlaybackModelMapper {
    /**
     * Singleton handle kept alongside the static methods; the class holds no state.
     */
    public static final LegacyPlaybackModelMapper INSTANCE = new LegacyPlaybackModelMapper();

    private LegacyPlaybackModelMapper() {
    }

    @NonNull
    public static LocalPlaybackItem fromSong(@NonNull Song2 song) {
        long id = song.id;
        String path = song.path;
        // Title falls back to the display name and then to "Unknown", while the next line uses the
        // same two fields in reverse order, so a song with only a display name gets it in both
        // fields.
        String title = (song.title != null) ? song.title : (song.displayName != null ? song.displayName : "Unknown");
        String displayName = (song.displayName != null) ? song.displayName : (song.title != null ? song.title : "Unknown");
        long artistId = song.artistId;
        String artistName = (song.artistName != null) ? song.artistName : "<unknown>";
        long albumId = song.albumId;
        String albumName = (song.albumName != null) ? song.albumName : "<unknown>";
        // Album artist falls back to the track artist before "<unknown>", so a song with artist
        // "X" and no album artist maps to "X" here.
        String albumArtistName = (song.albumArtistName != null) ? song.albumArtistName : ((song.artistName != null) ? song.artistName : "<unknown>");
        long duration = song.durationMs;
        int year = song.year;
        int trackNumber = song.trackNumber;
        int discNumber = song.discNumber;
        int dateAdded = song.dateAddedEpochSeconds;
        boolean isPodcast = song.isPodcast;
        // The content URI is the external audio collection URI with the id appended as a path
        // segment, so id 42 gives that base followed by "/42"; it is built even when a file path
        // is present.
        Uri contentUri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
        String contentUriString = contentUri.toString();
        return new LocalPlaybackItem(
                id,
                contentUriString,
                path,
                title,
                displayName,
                artistId,
                artistName,
                albumId,
                albumName,
                albumArtistName,
                duration,
                year,
                trackNumber,
                discNumber,
                dateAdded,
                isPodcast
        );
    }

    @NonNull
    public static List<LocalPlaybackItem> fromSongs(@NonNull List<? extends Song2> songs) {
        // CollectionUtils2.sizeOrDefault supplies the list's initial capacity, with 10 passed as
        // its default.
        List<LocalPlaybackItem> result = new ArrayList<>(CollectionUtils2.sizeOrDefault(songs, 10));
        for (Song2 song : songs) {
            result.add(fromSong(song));
        }
        return result;
    }

    @NonNull
    public static Song2 toSong(@NonNull LocalPlaybackItem item) {
        Song2 song = new Song2();
        song.id = item.getId();
        song.path = item.getPath();
        song.title = item.getTitle();
        song.displayName = item.getDisplayName();
        song.artistId = item.getArtistId();
        song.artistName = item.getArtistName();
        song.albumId = item.getAlbumId();
        song.albumName = item.getAlbumName();
        song.albumArtistName = item.getAlbumArtistName();
        song.durationMs = item.getDurationMs();
        song.year = item.getYear();
        song.trackNumber = item.getTrackNumber();
        song.discNumber = item.getDiscNumber();
        // The item holds epoch seconds as a long, so they are clamped before the cast and large
        // values saturate instead of wrapping, e.g. 3000000000 becomes 2147483647.
        song.dateAddedEpochSeconds = (int) RangesKt.coerceIn(item.getDateAddedEpochSeconds(), Integer.MIN_VALUE, Integer.MAX_VALUE);
        song.isPodcast = item.isPodcast();
        // LocalPlaybackItem carries no sort title, so it is recomputed from the copied title.
        song.sortTitle = DurationFormat.sortableTitle(song.title);
        return song;
    }
}
