/*
 * Immutable description of one media source: a cache key, exactly one of a local or remote URI,
 * and timing, size, range, format and track data. The constructor enforces the URI rule through
 * CodeUtils.checkStateBoolean, stores scalars directly and builds the three track collections
 * through BundleListFactory. equals and hashCode both cover the same twenty fields, so specs built
 * from equal arguments compare and hash alike.
 */
package unnamed;

import android.net.Uri;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;

public final class MediaSourceSpec {

    public final Uri remoteUri;
    public final boolean isLive;
    public final String cacheKey;
    public final Uri localUri;
    public final String label;
    public final long rangeStart;
    public final long sampleRate;
    public final long rangeEnd;
    public final long fileSizeBytes;
    public final String mimeType;
    public final boolean isEncrypted;
    /**
     * Built from trackMapList by BundleListFactory.copyMapped with a StringMapper, so unlike
     * audioTracks and subtitleTracks it is a BundleList rather than a BundleListFactory.
     */
    public final BundleList trackMap;
    public final long durationMs;
    public final long bitrate;
    public final long startPositionMs;
    public final String language;
    /**
     * Holds the caller's ArrayList itself, so the caller and this spec share it, and later changes
     * to that list alter equals and hashCode results.
     */
    public final List chunks;
    public final BundleListFactory subtitleTracks;
    public final BundleListFactory audioTracks;
    public final long lastModifiedMs;

    /**
     * Parameters come in a different order from the field declarations, and seven of them are long
     * values, so a swapped argument compiles without error; check positions against the
     * assignments below.
     */
    public MediaSourceSpec(String cacheKey, Uri localUri, Uri remoteUri, long startPositionMs, long durationMs, long fileSizeBytes, long lastModifiedMs, ArrayList chunks, boolean isLive, long rangeStart, long rangeEnd, ArrayList audioTrackList, ArrayList subtitleTrackList, ArrayList trackMapList, boolean isEncrypted, String mimeType, String language, long bitrate, long sampleRate, String label) {
        // exactly one of the two URIs must be set
        boolean bl = (localUri == null || remoteUri == null) && (localUri != null || remoteUri != null);
        // The expression is true only when one URI is null and the other is not: local set and
        // remote null gives true && true, while both set or both null gives false.
        CodeUtils.checkStateBoolean(bl);
        this.cacheKey = cacheKey;
        this.localUri = localUri;
        this.remoteUri = remoteUri;
        this.startPositionMs = startPositionMs;
        this.durationMs = durationMs;
        this.fileSizeBytes = fileSizeBytes;
        this.lastModifiedMs = lastModifiedMs;
        this.chunks = chunks;
        this.isLive = isLive;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
        // audioTrackList is the twelfth argument and subtitleTrackList the thirteenth; swapping
        // them at a call site compiles but exchanges the two track sets.
        this.audioTracks = BundleListFactory.copyOf(audioTrackList);
        this.subtitleTracks = BundleListFactory.copyOf(subtitleTrackList);
        this.trackMap = BundleListFactory.copyMapped(trackMapList, new StringMapper(18));
        this.isEncrypted = isEncrypted;
        this.mimeType = mimeType;
        this.language = language;
        this.bitrate = bitrate;
        this.sampleRate = sampleRate;
        this.label = label;
    }

    /**
     * Compares the ten primitive fields with != first, then the ten reference fields with
     * Objects.equals, which counts two nulls as equal; the first difference returns false.
     */
    @Override
    public final boolean equals(Object object) {
        boolean equal = true;
        if (this == object) {
            return true;
        }
        // A null argument fails instanceof and returns false; the class is final, so only other
        // MediaSourceSpec instances can match.
        if (!(object instanceof MediaSourceSpec other)) {
            return false;
        }
        if (this.startPositionMs != other.startPositionMs || this.durationMs != other.durationMs) {
            equal = false;
            return equal;
        }
        if (this.fileSizeBytes != other.fileSizeBytes) {
            equal = false;
            return equal;
        }
        if (this.lastModifiedMs != other.lastModifiedMs) {
            equal = false;
            return equal;
        }
        if (this.isLive != other.isLive) {
            equal = false;
            return equal;
        }
        if (this.rangeStart != other.rangeStart) {
            equal = false;
            return equal;
        }
        if (this.rangeEnd != other.rangeEnd) {
            equal = false;
            return equal;
        }
        if (this.isEncrypted != other.isEncrypted) {
            equal = false;
            return equal;
        }
        if (this.bitrate != other.bitrate){
            equal = false;
            return equal;
        }
        if (this.sampleRate != other.sampleRate) {
            equal = false;
            return equal;
        }
        boolean same = Objects.equals(this.cacheKey, other.cacheKey);
        if (!same) {
            equal = false;
            return equal;
        }
        same = Objects.equals(this.localUri, other.localUri);
        if (!same) {
            equal = false;
            return equal;
        }
        same = Objects.equals(this.remoteUri, other.remoteUri);
        if (!same) {
            equal = false;
            return equal;
        }
        // List equality goes element by element in order, so the same chunks in another order make
        // two specs unequal.
        same = Objects.equals(this.chunks, other.chunks);
        if (!same) {
            equal = false;
            return equal;
        }
        same = Objects.equals(this.audioTracks, other.audioTracks);
        if (!same) {
            equal = false;
            return equal;
        }
        same = Objects.equals(this.subtitleTracks, other.subtitleTracks);
        if (!same) {
            equal = false;
            return equal;
        }
        same = Objects.equals(this.trackMap, other.trackMap);
        if (!same) {
            equal = false;
            return equal;
        }
        same = Objects.equals(this.mimeType, other.mimeType);
        if (!same) {
            equal = false;
            return equal;
        }
        same = Objects.equals(this.language, other.language);
        if (!same) {
            equal = false;
            return equal;
        }
        same = Objects.equals(this.label, other.label);
        if (!same) {
            equal = false;
            return equal;
        }
        return true;
    }

    /**
     * Boxes the primitive fields so Objects.hash can take them, and hashes exactly the fields that
     * equals compares, keeping hashes consistent with equality.
     */
    @Override
    public final int hashCode() {
        Long startPosition = this.startPositionMs;
        Long duration = this.durationMs;
        Long fileSize = this.fileSizeBytes;
        Long lastModified = this.lastModifiedMs;
        Boolean live = this.isLive;
        Long start = this.rangeStart;
        Long end = this.rangeEnd;
        Boolean encrypted = this.isEncrypted;
        Long bitrateValue = this.bitrate;
        Long sampleRateValue = this.sampleRate;
        return Objects.hash(this.cacheKey, this.localUri, this.remoteUri, startPosition, duration, fileSize, lastModified, this.chunks, live, start, end, this.audioTracks, this.subtitleTracks, this.trackMap, encrypted, this.mimeType, this.language, bitrateValue, sampleRateValue, this.label);
    }
}
