/*
 * Mutable accumulator of media item metadata (titles, artists, artwork, ratings, track and disc
 * numbers, dates, extras and user data) whose public fields are set directly or through the
 * setters. updateFrom merges another metadata object into it, copying only the values that object
 * has, so repeated calls layer sources with the latest non-null value winning per field. Artwork
 * bytes are cloned on the way in, and a duration set through setDurationMs is checked for being
 * negative.
 */
package unnamed;

import androidx.media3.common.Rating;
import android.net.Uri;
import android.os.Bundle;

import java.util.Objects;

import java.util.AbstractCollection;

public final class MediaMetadataBuilder {
    public CharSequence writer;
    public Integer discNumber;
    public Integer totalDiscs;
    public CharSequence genre;
    public CharSequence label;
    public CharSequence mediaType;
    public Integer recordingDay;
    public Bundle extras;
    public CharSequence albumTitle;
    public CharSequence albumArtist;
    public CharSequence songDir;
    public CharSequence description;
    public Long durationMs;
    public Rating songRating;
    public Rating albumRating;
    public byte[] artworkData;
    public Integer artworkDataType;
    public Uri artworkUri;
    public Integer trackNumber;
    public Integer totalTrackCount;
    public Integer folderType;
    public Boolean isBrowsable;
    public Boolean isPlayable;
    public Integer year;
    public Integer recordingYear;
    public Integer recordingMonth;
    public Integer recordingDay2;
    public Integer releaseYear;
    public Integer releaseMonth;
    public CharSequence releaseDay;
    public CharSequence releaseTitle;
    public BundleListFactory userData;
    public CharSequence artist;
    public CharSequence subtitle;
    public CharSequence displayTitle;

    public MediaMetadataBuilder() {
        // userData starts as the shared empty list rather than null; updateFrom replaces it only
        // with non-empty data.
        this.userData = BundleList.EMPTY;
    }

    /**
     * Keeps its own clone of the bytes so later edits to the caller's array don't leak in; passing
     * null clears the data while the type is still set to the given value.
     */
    public final void setArtworkData(byte[] artworkData, Integer artworkDataType) {
        this.artworkData = artworkData == null ? null : (byte[]) artworkData.clone();
        this.artworkDataType = artworkDataType;
    }

    /**
     * Example: with type 3 data held, setArtwork(4, b) returns early and setArtwork(3, b) replaces
     * it; with no data held, any type is stored. jpegBytes must not be null, since cloning a null
     * array throws.
     */
    public final void setArtwork(int artworkType, byte[] jpegBytes) {
        // existing type 3 artwork is only replaced by another type 3 artwork
        if (this.artworkData != null && artworkType != 3 && Objects.equals(this.artworkDataType, Integer.valueOf(3))) {
            return;
        }
        this.artworkData = (byte[]) jpegBytes.clone();
        this.artworkDataType = Integer.valueOf(artworkType);
    }

    public final void setDurationMs(Long durationMs) {
        // Null means unknown and passes; only a negative value, such as -1, makes the flag false
        // before CodeUtils.checkStateBoolean is called, and 0 is accepted.
        boolean valid = true;
        if (durationMs != null && durationMs.longValue() < 0) {
            valid = false;
        }
        CodeUtils.checkStateBoolean(valid);
        this.durationMs = durationMs;
    }

    /**
     * Null input is a no-op. For most fields below, a null value in the source leaves this
     * builder's value untouched and a non-null one overwrites it, so the source cannot clear them;
     * artwork and user data follow their own rules further down.
     */
    public final void updateFrom(PlaybackParamsDefaults mediaMetadata) {
        if (mediaMetadata != null) {
            // Read up front and tested for emptiness at the end, so the source must supply a
            // non-null collection.
            AbstractCollection newUserData = mediaMetadata.userData;
            byte[] artworkData = mediaMetadata.artworkData;
            CharSequence charSequence = mediaMetadata.albumTitle;
            if (charSequence != null) {
                this.albumTitle = charSequence;
            }
            CharSequence charSequence2 = mediaMetadata.albumArtist;
            if (charSequence2 != null) {
                this.albumArtist = charSequence2;
            }
            CharSequence charSequence3 = mediaMetadata.songDir;
            if (charSequence3 != null) {
                this.songDir = charSequence3;
            }
            CharSequence charSequence4 = mediaMetadata.description;
            if (charSequence4 != null) {
                this.description = charSequence4;
            }
            CharSequence charSequence5 = mediaMetadata.artist;
            if (charSequence5 != null) {
                this.artist = charSequence5;
            }
            CharSequence charSequence6 = mediaMetadata.subtitle;
            if (charSequence6 != null) {
                this.subtitle = charSequence6;
            }
            CharSequence charSequence7 = mediaMetadata.displayTitle;
            if (charSequence7 != null) {
                this.displayTitle = charSequence7;
            }
            Long l = mediaMetadata.durationMs;
            if (l != null) {
                // Routed through setDurationMs so a negative source duration meets the same check
                // as a direct set.
                setDurationMs(l);
            }
            Rating rating = mediaMetadata.songRating;
            if (rating != null) {
                this.songRating = rating;
            }
            Rating rating2 = mediaMetadata.albumRating;
            if (rating2 != null) {
                this.albumRating = rating2;
            }
            Uri uri = mediaMetadata.artworkUri;
            // URI and bytes are taken as a pair whenever either is present: a source with a URI
            // but no bytes sets artworkData to null here, dropping bytes set earlier, and the type
            // comes from the source as well.
            if (uri != null || artworkData != null) {
                this.artworkUri = uri;
                setArtworkData(artworkData, mediaMetadata.artworkDataType);
            }
            Integer num = mediaMetadata.trackNumber;
            if (num != null) {
                this.trackNumber = num;
            }
            Integer num2 = mediaMetadata.totalTrackCount;
            if (num2 != null) {
                this.totalTrackCount = num2;
            }
            Integer num3 = mediaMetadata.folderType;
            if (num3 != null) {
                this.folderType = num3;
            }
            Boolean bool = mediaMetadata.isBrowsable;
            if (bool != null) {
                this.isBrowsable = bool;
            }
            Boolean bool2 = mediaMetadata.isPlayable;
            if (bool2 != null) {
                this.isPlayable = bool2;
            }
            // the legacy year and the year both end up in the same field
            Integer num4 = mediaMetadata.legacyYear;
            if (num4 != null) {
                this.year = num4;
            }
            // Checked after the legacy value so it wins: legacyYear 1999 with year 2001 leaves
            // year at 2001, while a source with only legacyYear 1999 sets 1999.
            Integer num5 = mediaMetadata.year;
            if (num5 != null) {
                this.year = num5;
            }
            Integer num6 = mediaMetadata.recordingYear;
            if (num6 != null) {
                this.recordingYear = num6;
            }
            Integer num7 = mediaMetadata.recordingMonth;
            if (num7 != null) {
                this.recordingMonth = num7;
            }
            Integer num8 = mediaMetadata.recordingDay2;
            if (num8 != null) {
                this.recordingDay2 = num8;
            }
            Integer num9 = mediaMetadata.releaseYear;
            if (num9 != null) {
                this.releaseYear = num9;
            }
            Integer num10 = mediaMetadata.releaseMonth;
            if (num10 != null) {
                this.releaseMonth = num10;
            }
            CharSequence charSequence8 = mediaMetadata.releaseDay;
            if (charSequence8 != null) {
                this.releaseDay = charSequence8;
            }
            CharSequence charSequence9 = mediaMetadata.releaseTitle;
            if (charSequence9 != null) {
                this.releaseTitle = charSequence9;
            }
            CharSequence charSequence10 = mediaMetadata.writer;
            if (charSequence10 != null) {
                this.writer = charSequence10;
            }
            Integer num11 = mediaMetadata.discNumber;
            if (num11 != null) {
                this.discNumber = num11;
            }
            Integer num12 = mediaMetadata.totalDiscs;
            if (num12 != null) {
                this.totalDiscs = num12;
            }
            CharSequence charSequence11 = mediaMetadata.genre;
            if (charSequence11 != null) {
                this.genre = charSequence11;
            }
            CharSequence charSequence12 = mediaMetadata.label;
            if (charSequence12 != null) {
                this.label = charSequence12;
            }
            CharSequence charSequence13 = mediaMetadata.mediaType;
            if (charSequence13 != null) {
                this.mediaType = charSequence13;
            }
            Integer num13 = mediaMetadata.recordingDay;
            if (num13 != null) {
                this.recordingDay = num13;
            }
            Bundle bundle = mediaMetadata.extras;
            if (bundle != null) {
                // The Bundle is kept by reference, so later changes to the source's extras show up
                // here too.
                this.extras = bundle;
            }
            // An empty collection keeps the current userData; a non-empty one is converted with
            // BundleListFactory.copyOf and replaces it whole rather than being merged.
            if (!newUserData.isEmpty()) {
                this.userData = BundleListFactory.copyOf(newUserData);
            }
        }
    }

    /**
     * Leaves every field null, userData included, unlike the no-argument constructor.
     */
    public MediaMetadataBuilder(int unused) {
    }
}
