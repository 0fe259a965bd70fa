/*
 * Converts between LocalPlaybackItem and Media3 MediaItem so library tracks can pass through a
 * player queue and come back with their fields. encode copies every item field into a Bundle under
 * local.* keys in the metadata extras and also fills the standard metadata fields. decode prefers
 * those extras, then standard metadata, then fixed defaults, so it also accepts items built
 * elsewhere. external wraps a bare uri string with a negative id from externalId.
 */
package com.caldanix.media.music.musicplayer.search.player.playback;

import android.content.ContentUris;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;

import unnamed.IntParser;
import unnamed.StringUtils;

public final class LocalPlaybackMediaItemCodec {
    private static final String KEY_ID = "local.id";
    private static final String KEY_PATH = "local.path";
    private static final String KEY_DISPLAY_NAME = "local.displayName";
    private static final String KEY_ARTIST_ID = "local.artistId";
    private static final String KEY_ALBUM_ID = "local.albumId";
    private static final String KEY_ALBUM_ARTIST = "local.albumArtist";
    private static final String KEY_DURATION = "local.duration";
    private static final String KEY_YEAR = "local.year";
    private static final String KEY_TRACK = "local.track";
    private static final String KEY_DISC = "local.disc";
    private static final String KEY_DATE_ADDED = "local.dateAdded";
    private static final String KEY_IS_PODCAST = "local.isPodcast";

    public static final LocalPlaybackMediaItemCodec INSTANCE = new LocalPlaybackMediaItemCodec();

    private LocalPlaybackMediaItemCodec() {
    }

    /**
     * The extras are the complete copy. Track, disc and year are always stored there, but the
     * metadata gets them only when they are greater than zero, so a zero survives the round trip
     * instead of becoming null. A null path is left out, and decode reads it back as null.
     */
    public static MediaItem encode(LocalPlaybackItem item) {
        Bundle extras = new Bundle();
        extras.putLong(KEY_ID, item.getId());
        String path = item.getPath();
        if (path != null) {
            extras.putString(KEY_PATH, path);
        }
        extras.putString(KEY_DISPLAY_NAME, item.getDisplayName());
        extras.putLong(KEY_ARTIST_ID, item.getArtistId());
        extras.putLong(KEY_ALBUM_ID, item.getAlbumId());
        extras.putString(KEY_ALBUM_ARTIST, item.getAlbumArtistName());
        extras.putLong(KEY_DURATION, item.getDurationMs());
        extras.putInt(KEY_YEAR, item.getYear());
        extras.putInt(KEY_TRACK, item.getTrackNumber());
        extras.putInt(KEY_DISC, item.getDiscNumber());
        extras.putLong(KEY_DATE_ADDED, item.getDateAddedEpochSeconds());
        extras.putBoolean(KEY_IS_PODCAST, item.isPodcast());

        Uri artworkUri = LocalPlaybackArtworkRegistry.INSTANCE.uri(item);
        MediaMetadata metadata = new MediaMetadata.Builder()
                .setTitle(item.getTitle())
                .setDisplayTitle(item.getDisplayName())
                .setArtist(item.getArtistName())
                .setAlbumTitle(item.getAlbumName())
                .setAlbumArtist(item.getAlbumArtistName())
                .setDurationMs(item.getDurationMs())
                .setTrackNumber(item.getTrackNumber() > 0 ? Integer.valueOf(item.getTrackNumber()) : null)
                .setDiscNumber(item.getDiscNumber() > 0 ? Integer.valueOf(item.getDiscNumber()) : null)
                .setRecordingYear(item.getYear() > 0 ? Integer.valueOf(item.getYear()) : null)
                .setArtworkUri(artworkUri)
                .setExtras(extras)
                .build();
        // The media id is the item id as decimal text, which decode parses back when the id extra
        // is missing. A null content uri leaves the MediaItem without a local configuration, and
        // decode then rebuilds a MediaStore uri from the id.
        String mediaId = String.valueOf(item.getId());
        Uri contentUri = item.getContentUri() != null ? Uri.parse(item.getContentUri()) : null;
        return new MediaItem.Builder()
                .setMediaId(mediaId)
                .setUri(contentUri)
                .setMediaMetadata(metadata)
                .build();
    }

    /**
     * Rebuilds every field through its own fallback chain, so partial or foreign MediaItems still
     * decode with non-null title, names and uri.
     */
    public static LocalPlaybackItem decode(MediaItem mediaItem) {
        MediaMetadata metadata = mediaItem.mediaMetadata;

        CharSequence artist = metadata.artist;
        CharSequence displayTitle = metadata.displayTitle;
        CharSequence title = metadata.title;
        BaseBundle extras = metadata.extras;
        if (extras == null) {
            extras = Bundle.EMPTY;
        }
        MediaItem.LocalConfiguration item = mediaItem.localConfiguration;
        String uriString = item != null && item.uri != null ? item.uri.toString() : null;
        if (uriString == null) {
            uriString = "";
        }
        // Ids are chosen in this order: the local.id extra, then the media id parsed as a long,
        // then the negative hash id of the uri string, as for external items.
        long id;
        if (extras.containsKey(KEY_ID)) {
            id = extras.getLong(KEY_ID);
        } else {
            Long parsedId = IntParser.parseLongOrNull(mediaItem.mediaId);
            id = parsedId != null ? parsedId : externalId(uriString);
        }
        // A blank uri is rebuilt as the MediaStore audio uri for the id, with negative ids clamped
        // to 0. For example, id 42 appends 42 to EXTERNAL_CONTENT_URI, while id -7 appends 0.
        if (StringUtils.isBlank(uriString)) {
            uriString = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id < 0L ? 0L : id).toString();
        }
        String filePath = extras.getString(KEY_PATH);

        // Title falls back to the display title, blank values count as missing
        String resolvedTitle = title != null ? title.toString() : null;
        if (resolvedTitle != null && StringUtils.isBlank(resolvedTitle)) {
            resolvedTitle = null;
        }
        if (resolvedTitle == null) {
            resolvedTitle = displayTitle != null ? displayTitle.toString() : null;
            if (resolvedTitle != null && StringUtils.isBlank(resolvedTitle)) {
                resolvedTitle = null;
            }
            if (resolvedTitle == null) {
                resolvedTitle = "Unknown";
            }
        }

        // Unlike the title, the display name falls back in the other order, display title before
        // title, and does not treat blank strings as missing.
        String displayName = extras.getString(KEY_DISPLAY_NAME);
        if (displayName == null) {
            displayName = displayTitle != null ? displayTitle.toString() : null;
            if (displayName == null) {
                displayName = title != null ? title.toString() : null;
                if (displayName == null) {
                    displayName = "Unknown";
                }
            }
        }

        // Artist and album ids default to -1 when the extras lack them. Names default to the
        // <unknown> placeholder, the same value external writes.
        long bundleArtistId = extras.getLong(KEY_ARTIST_ID, -1L);
        String artistName = artist != null ? artist.toString() : null;
        if (artistName == null) {
            artistName = "<unknown>";
        }

        long bundleAlbumId = extras.getLong(KEY_ALBUM_ID, -1L);
        CharSequence albumTitle = metadata.albumTitle;
        String albumName = albumTitle != null ? albumTitle.toString() : null;
        if (albumName == null) {
            albumName = "<unknown>";
        }

        // The album artist comes from the extra, then the metadata album artist, then the track
        // artist, then <unknown>.
        String bundleAlbumArtist = extras.getString(KEY_ALBUM_ARTIST);
        if (bundleAlbumArtist == null) {
            CharSequence metadataAlbumArtist = metadata.albumArtist;
            bundleAlbumArtist = metadataAlbumArtist != null ? metadataAlbumArtist.toString() : null;
            if (bundleAlbumArtist == null) {
                String artistFallback = artist != null ? artist.toString() : null;
                bundleAlbumArtist = artistFallback == null ? "<unknown>" : artistFallback;
            }
        }

        // Each numeric field takes the extra when present, otherwise the matching metadata value,
        // otherwise zero. Date added and the podcast flag exist only in the extras.
        long bundleDuration = extras.getLong(KEY_DURATION,
                metadata.durationMs != null ? metadata.durationMs : 0L);
        int bundleYear = extras.getInt(KEY_YEAR, metadata.recordingYear != null ? metadata.recordingYear : 0);
        int bundleTrack = extras.getInt(KEY_TRACK, metadata.trackNumber != null ? metadata.trackNumber : 0);
        int bundleDisc = extras.getInt(KEY_DISC, metadata.discNumber != null ? metadata.discNumber : 0);
        long bundleDateAdded = extras.getLong(KEY_DATE_ADDED, 0L);
        boolean bundleIsPodcast = extras.getBoolean(KEY_IS_PODCAST, false);
        return new LocalPlaybackItem(
                id,
                uriString,
                filePath,
                resolvedTitle,
                displayName,
                bundleArtistId,
                artistName,
                bundleAlbumId,
                albumName,
                bundleAlbumArtist,
                bundleDuration,
                bundleYear,
                bundleTrack,
                bundleDisc,
                bundleDateAdded,
                bundleIsPodcast);
    }

    public static MediaItem external(String uriString) {
        Uri uri = Uri.parse(uriString);
        String lastPathSegment = uri.getLastPathSegment();
        if (lastPathSegment == null || StringUtils.isBlank(lastPathSegment)) {
            lastPathSegment = "External audio";
        }
        long externalId = externalId(uriString);
        String item = java.util.Objects.equals(uri.getScheme(), "file") ? uri.getPath() : null;
        return encode(new LocalPlaybackItem(
                externalId,
                uriString,
                item,
                lastPathSegment,
                lastPathSegment,
                -1L,
                "<unknown>",
                -1L,
                "<unknown>",
                "<unknown>",
                0L,
                0,
                0,
                0,
                0L,
                false));
    }

    // Stable negative id derived from the uri's hash
    private static long externalId(String uriString) {
        // The int hash is widened to long before taking its absolute value, so Integer.MIN_VALUE
        // gives 2147483648 instead of overflowing. A hash of 0 is raised to 1, so results lie
        // between -2147483648 and -1. Hashes 12 and -12 both give -12, so two uris can share an
        // id.
        int uriStringHashCode = uriString.hashCode();
        long abs = getAbsoluteValue(uriStringHashCode);
        return -(abs < 1L ? 1L : abs);
    }

    /**
     * Maps Long.MIN_VALUE, whose absolute value does not fit in a long, to Long.MAX_VALUE, where
     * Math.abs would return it unchanged.
     */
    private static long getAbsoluteValue(long value) {
        if (value == Long.MIN_VALUE) {
            return Long.MAX_VALUE;
        }
        return Math.abs(value);
    }
}
