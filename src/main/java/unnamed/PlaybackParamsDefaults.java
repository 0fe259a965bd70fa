/*
 * Freezes a MediaMetadataBuilder into final fields: the constructor copies each builder field into
 * the matching field here, and toBuilder goes back through MediaMetadataBuilder.updateFrom. Adding
 * a metadata field takes a builder field, a line in this constructor and handling in updateFrom to
 * keep round trips complete. Bundle and byte array values are assigned by reference, so they are
 * shared with the builder rather than copied.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

import androidx.media3.common.Rating;

/**
 * The metadata of a media item (titles, artists, artwork, numbering, dates, extras), built from a
 * {@link MediaMetadataBuilder}. {@link #EMPTY} has every field unset and empty user data.
 */
public final class PlaybackParamsDefaults {
    /**
     * One instance for every user, so its Bundle and array fields must not be modified in place.
     */
    public static final PlaybackParamsDefaults EMPTY = new PlaybackParamsDefaults(new MediaMetadataBuilder());

    public final CharSequence writer;
    public final Integer discNumber;
    public final Integer totalDiscs;
    public final CharSequence genre;
    public final CharSequence label;
    public final CharSequence mediaType;
    public final Integer recordingDay;
    /**
     * Held by reference, so a change made to the Bundle through the builder shows here too.
     */
    public final Bundle extras;
    public final CharSequence albumTitle;
    public final CharSequence albumArtist;
    public final CharSequence songDir;
    public final CharSequence description;
    public final Long durationMs;
    public final Rating songRating;
    public final Rating albumRating;
    /**
     * The array is assigned, not cloned.
     */
    public final byte[] artworkData;
    public final Integer artworkDataType;
    public final Uri artworkUri;
    public final Integer trackNumber;
    public final Integer totalTrackCount;
    public final Integer folderType;
    public final Boolean isBrowsable;
    public final Boolean isPlayable;
    public final Integer year;
    public final Integer recordingYear;
    public final Integer recordingMonth;
    /**
     * Copied from its own builder field, separately from recordingDay.
     */
    public final Integer recordingDay2;
    public final Integer releaseYear;
    public final Integer releaseMonth;
    public final CharSequence releaseDay;
    public final CharSequence releaseTitle;
    public final BundleListFactory userData;
    public final CharSequence artist;
    public final CharSequence subtitle;
    public final CharSequence displayTitle;
    /** The year as the legacy field reads it: the same value as {@link #year}. */
    public final Integer legacyYear;

    /**
     * Takes a snapshot: later reassignments of builder fields do not reach this object, though a
     * Bundle or array changed in place does.
     */
    public PlaybackParamsDefaults(MediaMetadataBuilder builder) {
        this.writer = builder.writer;
        this.discNumber = builder.discNumber;
        this.totalDiscs = builder.totalDiscs;
        this.genre = builder.genre;
        this.label = builder.label;
        this.mediaType = builder.mediaType;
        this.recordingDay = builder.recordingDay;
        this.extras = builder.extras;
        this.albumTitle = builder.albumTitle;
        this.albumArtist = builder.albumArtist;
        this.songDir = builder.songDir;
        this.description = builder.description;
        this.durationMs = builder.durationMs;
        this.songRating = builder.songRating;
        this.albumRating = builder.albumRating;
        this.artworkData = builder.artworkData;
        this.artworkDataType = builder.artworkDataType;
        this.artworkUri = builder.artworkUri;
        this.trackNumber = builder.trackNumber;
        this.totalTrackCount = builder.totalTrackCount;
        this.folderType = builder.folderType;
        this.isBrowsable = builder.isBrowsable;
        this.isPlayable = builder.isPlayable;
        this.year = builder.year;
        this.recordingYear = builder.recordingYear;
        this.recordingMonth = builder.recordingMonth;
        this.recordingDay2 = builder.recordingDay2;
        this.releaseYear = builder.releaseYear;
        this.releaseMonth = builder.releaseMonth;
        this.releaseDay = builder.releaseDay;
        this.releaseTitle = builder.releaseTitle;
        this.userData = builder.userData;
        this.artist = builder.artist;
        this.subtitle = builder.subtitle;
        this.displayTitle = builder.displayTitle;
        // Read from builder.year, as year is, so the two match when constructed.
        this.legacyYear = builder.year;
    }

    /** A builder holding every value of this metadata. */
    public final MediaMetadataBuilder toBuilder() {
        // A fresh builder on each call, so edits to it never touch this object, whose fields are
        // final.
        MediaMetadataBuilder builder = new MediaMetadataBuilder();
        // Fills the new builder from this object's values.
        builder.updateFrom(this);
        return builder;
    }
}
